/*
 * Observes LoginViewModule's statementData, then asks for the statement whose id arrived in the
 * intent, filling both text views each time a statement is posted.
 */
package com.smart.oem.client.login;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.vm.LoginViewModule;

import app.base.BaseActivity;
import app.databinding.AgreementBinding;

/**
 * Shows the title and text of the statement "agreementId".
 */
public class AgreementActivity extends BaseActivity<AgreementBinding, LoginViewModule> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        viewModel.statementData.observe(this, statement -> {
            binding.agreementTitleTv.setText(statement.getTitle());
            binding.agreementTv.setText(statement.getContent());
        });
        // A missing extra passes null to getStatement.
        viewModel.getStatement(getIntent().getStringExtra("agreementId"));
    }
}
