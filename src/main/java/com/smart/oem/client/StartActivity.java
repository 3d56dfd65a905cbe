/*
 * Waits for the statement list from LoginViewModule before routing. Any value that arrives, even
 * an empty list, triggers the move, and the target screen depends only on AppConfig.isLogin().
 */
package com.smart.oem.client;

import android.content.Intent;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.vm.LoginViewModule;

import app.base.BaseActivity;
import app.databinding.StartBinding;
import config.AppConfig;

/**
 * Launcher: loads the statements that login shows, then opens login when no token is stored, else
 * home, and finishes.
 */
public class StartActivity extends BaseActivity<StartBinding, LoginViewModule> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.statementNameData.observe(this, list -> {
            startActivity(new Intent(this, AppConfig.isLogin() ? MainActivity.class : LoginActivity.class));
            // Finishing removes the launcher, so Back from the next screen does not return here.
            finish();
        });
        viewModel.getStatementNameList();
    }
}
