/*
 * Fills the detail fields from the serializable grant extra. Without that extra the title bar
 * still works, but the fields keep their layout defaults.
 */
package com.smart.oem.client.author;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.BaseActivity;
import app.databinding.AuthoriDetailBinding;

/**
 * A phone's grant to another account ("grant", a GrantBean), shown in activity_authori_detail.
 */
public class AuthorDetailActivity extends BaseActivity<AuthoriDetailBinding, BaseViewModelImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_authori_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // getTitle() returns the activity's own label, so the bar shows that label.
        binding.layoutTitle.tvTitle.setText(getTitle());
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        GrantBean grant = (GrantBean) getIntent().getSerializableExtra("grant");
        if (grant == null) {
            return;
        }
        binding.nameTv.setText(grant.getPhoneName());
        binding.phoneIdTv.setText(grant.getPhoneNo());
        binding.accountNameTv.setText(grant.getAccountName());
        binding.accountTv.setText(grant.getAccount());
        // days is an int, so it is turned into a String first; setText with a bare int would be
        // read as a resource id.
        binding.authorizedDayTv.setText(String.valueOf(grant.getDays()));
        binding.authorizedPermissionsTv.setText(grant.getPermissions());
        // expireTime in epoch ms is shown as year-month-day hours:minutes in the device's default
        // time zone; Locale.US only fixes the digits and symbols.
        binding.authorizedExpiretimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(grant.getExpireTime())));
        binding.remainTimeTv.setText(Util.getRemainTimeShort(this, grant.getExpireTime(), 0));
    }
}
