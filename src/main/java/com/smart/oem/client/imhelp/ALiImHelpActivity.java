/*
 * A screen that titles itself as customer service, closes on back, and shows the "channelValue"
 * extra formatted into the helpChannel string.
 */
package com.smart.oem.client.imhelp;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;

import app.base.BaseActivity;
import databinding.AliimHelpBindingImpl;

/**
 * The customer-service chat: shows the help channel it was handed ("channelValue").
 */
public class ALiImHelpActivity extends BaseActivity<AliimHelpBindingImpl, BaseViewModelImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_aliim_help;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.customerService));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        // A missing extra yields null, which string formatting writes as the text "null".
        binding.tvChannel.setText(getString(R.string.helpChannel, getIntent().getStringExtra("channelValue")));
    }
}
