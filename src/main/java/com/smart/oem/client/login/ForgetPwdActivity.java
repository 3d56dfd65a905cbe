/*
 * Drives the password-reset screen: initData wires the back, get-code, confirm and title-tap
 * listeners, and initViewObservable subscribes to the view model's code and reset results. The
 * get-code button is disabled while a code request is pending and re-enabled when codeData emits,
 * with a countdown started on a matching result. Confirm either validates and submits through
 * submitReset or, after enough title taps with a special phone entry, opens TestActivity. The tap
 * counter is the only state shared between listeners.
 */
package com.smart.oem.client.login;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.databinding.ForgetPwdBinding;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.vm.LoginViewModule;

import util.CodeCountDownTimer;
import util.ToastUtils;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdBinding, LoginViewModule> {
    /**
     * Holds the running countdown; a new instance replaces it on each matching codeData result.
     */
    public CodeCountDownTimer countDownTimer;
    /**
     * Each title tap adds one, and it returns to 0 only when TestActivity opens, so taps build up
     * for the life of the activity.
     */
    public int clickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        binding.layoutTitle.tvTitle.setText(getString(R.string.forgetPassword));
        binding.layoutTitle.imageBack.setOnClickListener(this::onBackClick);
        binding.activityGetCodeTv.setOnClickListener(this::onGetCodeClick);
        binding.activityConfirmBtn.setOnClickListener(this::onConfirmClick);
        // Tapping the title counts towards unlocking the test screen
        binding.layoutTitle.tvTitle.setOnClickListener(this::onTitleTap);
    }

    @Override
    public void initViewObservable() {
        viewModel.codeData.observe(this, this::onCodeReceived);
        viewModel.forgotPasswdData.observe(this, this::onResetFinished);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGetCodeClick(View view) {
        String phone = binding.activityPhoneNumEdt.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showToast(getString(R.string.inputPhone));
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phoneIncorrectTip));
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicate requests;
        // onCodeReceived enables it again.
        binding.activityGetCodeTv.setEnabled(false);
        viewModel.getCode(phone, 4);
    }

    private void onConfirmClick(View view) {
        String phone = binding.activityPhoneNumEdt.getText().toString().trim();
        // Needs at least 11 title taps (clickCount > 10) and a trimmed phone entry of exactly
        // "888888". With 10 taps the normal reset runs instead, and that 6-character phone fails
        // the 11-length check.
        if (clickCount > 10 && "888888".equals(phone)) {
            clickCount = 0;
            startActivity(new Intent(this, TestActivity.class));
        } else {
            submitReset();
        }
    }

    private void onTitleTap(View view) {
        clickCount++;
    }

    private void onCodeReceived(Integer code) {
        binding.activityGetCodeTv.setEnabled(true);
        // The countdown starts only when the emitted value equals 4, the same value getCode was
        // given; any other value just re-enables the button.
        if (4 == code) {
            countDownTimer = new CodeCountDownTimer(binding.activityGetCodeTv, 60_000L, 1_000L);
            countDownTimer.start();
        }
    }

    /**
     * Closes the screen whatever the emitted value, true or false.
     */
    private void onResetFinished(Boolean finished) {
        finish();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns; with both
     * phone and password empty, only the phone message appears.
     */
    public final void submitReset() {
        String phone = binding.activityPhoneNumEdt.getText().toString().trim();
        String newPwd = binding.activityNewPwdEdt.getText().toString().trim();
        String code = binding.activityForgetCodeEdt.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showToast(getString(R.string.inputPhone));
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast(getString(R.string.phoneIncorrectTip));
            return;
        }
        if (newPwd.isEmpty()) {
            ToastUtils.showToast(getString(R.string.passwordPlaceholder));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(getString(R.string.verificationCodePlaceholder));
            return;
        }
        if (!ToastUtils.isNumberLetter(newPwd)) {
            ToastUtils.showToast(getString(R.string.settingPasswordTips));
            return;
        }
        // Arguments go as phone, code, then password, not in the order the fields are read above.
        viewModel.forgotPasswd(phone, code, newPwd);
    }

}
