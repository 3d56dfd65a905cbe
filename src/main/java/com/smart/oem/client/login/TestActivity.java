/*
 * Sets up the test screen's title bar, with the test title and a back button that closes the
 * screen. The rest comes from activity_test.
 */
package com.smart.oem.client.login;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;

import app.base.BaseActivity;
import databinding.ActivityTestBinding;

/**
 * The hidden test screen that the forgot-password screen opens.
 */
public class TestActivity extends BaseActivity<ActivityTestBinding, BaseViewModelImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(R.string.testTitle);
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
    }
}
