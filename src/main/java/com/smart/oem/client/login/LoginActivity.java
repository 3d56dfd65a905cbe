/*
 * Drives the login screen, which offers either SMS-code login or password login, one at a time,
 * and swaps the visible fields when the user switches between them. The phone, code and password
 * are checked here, then the view model is asked to send a code or log in, and the button is
 * disabled while it waits. The result returns through the view model's codeData and loginSucData
 * observers, which start the resend countdown or leave the screen. When policy entries exist in
 * Constant.STATEMENT_NAME_LIST and the agreement box is unticked, each request first goes through
 * ProtocolAgreementDialog. Saved accounts from AccountManageModel or the account picker dialog
 * fill in the phone and stored password.
 */
package com.smart.oem.client.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.AppViewModelFactory;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.account.AccountManageDialog;
import com.smart.oem.client.account.AccountManageModel;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.view.ProtocolAgreementDialog;
import com.smart.oem.client.vm.LoginViewModule;
import com.umeng.commonsdk.UMConfigure;

import app.databinding.LoginBinding;
import app.base.App;
import app.device.Base64Codec;
import app.base.BaseActivity;
import config.AppConfig;
import data.RepositoryProvider;
import util.CodeCountDownTimer;
import util.ToastUtils;
import listener.AccountPickerListener;

import java.util.ArrayList;

/**
 * 登录方式: 验证码登录 / 密码登录，只有其一
 */
public class LoginActivity  extends BaseActivity<LoginBinding, LoginViewModule> implements AccountPickerListener {


  public CodeCountDownTimer countDownTimer;//获取验证码倒计时
  public boolean passwordMode = false;//false：验证码登录     true：密码登录
  /**
   * When false the account picker icon stays hidden and the saved-account list is never loaded;
   * handleIntentExtras clears it before initData reads it.
   */
  public  boolean showAccountList  = true;
  public boolean forResult = false;//opened from account management: answer 10008 instead of opening home

  /**
   * 点击响应事件
   */

  private void onForgetPwdClick(View v) {
    startActivity(new Intent(this,ForgetPwdActivity.class));
  }

  /**
   * Disables the get-code button before calling the view model; it stays disabled until
   * onCodeRequestResult runs for the codeData reply.
   */
  private void onGetCodeClick(View v) {
    String mobile = binding.activityPhoneNumEdt.getText().toString().trim();
    if (mobile.isEmpty()) {
      ToastUtils.showToast(getString(R.string.inputPhone));
      return;
    }
    // Only the length is checked after trim, so an 11-character entry passes and a 10-character
    // one shows the incorrect-number toast.
    if (mobile.length() != 11) {
      ToastUtils.showToast(getString(R.string.phoneIncorrectTip));
      return;
    }

    //1:登录
    int bizType = 1;

    //协议条款
    StatementNameRes[] statementNameList = Constant.STATEMENT_NAME_LIST;
    // The dialog appears only when at least one policy entry exists and the box is unticked; with
    // no entries the request goes out at once.
    if (statementNameList != null && statementNameList.length > 0 && !binding.activityAgreementCb.isChecked()){
      ProtocolAgreementDialog.showDialog(this, ()->{
        sendCodeAfterAgreement(mobile);
      });
    }else{
      binding.activityGetCodeTv.setEnabled(false);
      viewModel.getCode(mobile, bizType);
    }

  }

  /**
   * Always re-enables the button first, so a failed request lets the user tap again right away.
   */
  private void onCodeRequestResult(Integer code) {
    binding.activityGetCodeTv.setEnabled(true);
    if (1 == code) {
      // Only a reply of 1 starts the countdown: 60000 ms counted down in 1000 ms ticks gives 60
      // steps on the button.
      countDownTimer = new CodeCountDownTimer(binding.activityGetCodeTv, 60000L, 1000L);
      countDownTimer.start();
    }
  }

  /**
   * The login button is re-enabled for any reply, so a value other than "true" leaves the user on
   * this screen to retry.
   */
  private void onLoginSuccess(String data) {
    //成功
    binding.activityLoginBtn.setEnabled(true);
    if ("true".equals(data)) {
      if(forResult){
        setResult(10008);
      }else{
        startActivity(new Intent(this, MainActivity.class));
      }

      finish();
    }
  }



  /**
   * The branch follows which field group is visible, not the passwordMode field, so it matches
   * what the user sees.
   */
  private void onLoginClick(View v) {
    if (binding.activityLoginCodeCyt.getVisibility() == View.VISIBLE) {
      submitCodeLogin();
    } else {
      submitPasswordLogin();
    }
  }

  private void onTitleClick(View v) {

  }


  private void hideKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    //隐藏软键盘
    imm.hideSoftInputFromWindow(binding.parentLlyt.getWindowToken(), 0);
  }

  /**
   * Runs from the agreement dialog callback, so ticking the box first means the next attempt skips
   * the dialog.
   */
  private void doCodeLogin(String mobile, String code) {
    binding.activityAgreementCb.setChecked(true);
    UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.channel));
    //验证码登录
    binding.activityLoginBtn.setEnabled(false);
    viewModel.verifyCodeLogin(mobile, code);
    //完善租户信息
    if (TextUtils.isEmpty(AppConfig.tenantId)) {
      viewModel.getClientNoSecureData();
    }
  }

  /**
   * Password counterpart of doCodeLogin: ticks the agreement, initialises UMConfigure, disables
   * the button and asks the view model to log in.
   */
  private void doPasswordLogin(String mobile, String password) {
    binding.activityAgreementCb.setChecked(true);
    UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.channel));
    //密码登录
    binding.activityLoginBtn.setEnabled(false);
    viewModel.loginPwd(mobile, password);
    //完善租户信息
    if (TextUtils.isEmpty(AppConfig.tenantId)) {
      viewModel.getClientNoSecureData();
    }
  }

  private  void onBackClick(View v){
    finish();
  }

  /**
   * Passes the current phone text to the dialog; the choice returns through the
   * AccountPickerListener methods selected, clear and lastFirst.
   */
  private  void onSelectAccountClick(View v){
    String mobile = binding.activityPhoneNumEdt.getText().toString();
    AccountManageDialog manageDialog = new AccountManageDialog(mobile,this);
    manageDialog.show(getSupportFragmentManager(), "AccountManageDialog");
  }

  private  void onClearAllClick(View v){
    binding.activityPhoneNumEdt.setText("");
    binding.activityLoginPwdEdt.setText("");
    binding.activityLoginCodeEdt.setText("");
  }

  private  void onClearPasswordClick(View v){
    binding.activityLoginPwdEdt.setText("");
  }

  /**
   * Each press toggles between the two input types and swaps the eye icon to match.
   */
  private  void onToggleEyeClick(View v) {
    // 128 without the text class shows the password, 129 hides it
    if (binding.activityLoginPwdEdt.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
      binding.ivEyes.setImageResource(R.mipmap.eye_fill);
      binding.activityLoginPwdEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
    } else {
      binding.ivEyes.setImageResource(R.mipmap.eye_slash_fill);
      binding.activityLoginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    // Puts the caret back at the end of the text after the input type changes.
    binding.activityLoginPwdEdt.setSelection(binding.activityLoginPwdEdt.getText().length());
  }

  /**
   * Each link opens AgreementActivity with the given agreementId as the "agreementId" extra and
   * draws in a fixed ARGB colour over the default link style.
   */
  public final ClickableSpan createAgreementSpan(String agreementId) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("agreementId", agreementId);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF03EB73"));
            }
        };
    }

  /**
   * Checks the phone and then the code, stopping at the first empty or wrong field with a toast,
   * then logs in with or without the agreement dialog.
   */
  public final void submitCodeLogin(){
    String mobile = binding.activityPhoneNumEdt.getText().toString().trim();
    String code = binding.activityLoginCodeEdt.getText().toString().trim();


    if (mobile.isEmpty()) {
      ToastUtils.showToast(getString(R.string.inputPhone));
      return;
    }

    if (mobile.length() != 11) {
      ToastUtils.showToast(getString(R.string.phoneIncorrectTip));
      return;
    }

    if (code.isEmpty()) {
      ToastUtils.showToast(getString(R.string.verificationCodePlaceholder));
      return;
    }

    StatementNameRes[] statementNameList = Constant.STATEMENT_NAME_LIST;
    // Same gate as onGetCodeClick; the else branch does what doCodeLogin does except tick the box,
    // which is already ticked or not required here.
    if (statementNameList != null && statementNameList.length > 0 && !binding.activityAgreementCb.isChecked()){
      ProtocolAgreementDialog.showDialog(this, ()->{
        doCodeLogin(mobile,code);
      });
    }else{
      UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.channel));
      //验证码登录
      binding.activityLoginBtn.setEnabled(false);
      viewModel.verifyCodeLogin(mobile, code);
      //完善租户信息
      if (TextUtils.isEmpty(AppConfig.tenantId)) {
        viewModel.getClientNoSecureData();
      }
    }

  }

  /**
   * Same steps as submitCodeLogin, but checks the password field and calls loginPwd.
   */
  public final void submitPasswordLogin(){
    String mobile = binding.activityPhoneNumEdt.getText().toString().trim();
    String password = binding.activityLoginPwdEdt.getText().toString().trim();

    if (mobile.isEmpty()) {
      ToastUtils.showToast(getString(R.string.inputPhone));
      return;
    }

    if (mobile.length() != 11) {
      ToastUtils.showToast(getString(R.string.phoneIncorrectTip));
      return;
    }

    if (password.isEmpty()) {
      ToastUtils.showToast(getString(R.string.passwordPlaceholder));
      return;
    }
    StatementNameRes[] statementNameList = Constant.STATEMENT_NAME_LIST;
    if (statementNameList != null && statementNameList.length > 0 && !binding.activityAgreementCb.isChecked()){
      ProtocolAgreementDialog.showDialog(this, ()->{
        doPasswordLogin(mobile,password);
      });
    }else{
      UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.channel));
      //密码登录
      binding.activityLoginBtn.setEnabled(false);
      viewModel.loginPwd(mobile, password);
      //完善租户信息
      if (TextUtils.isEmpty(AppConfig.tenantId)) {
        viewModel.getClientNoSecureData();
      }
    }


  }

  /**
   * Two or more entries make two links from the first two titles, one entry makes a single link,
   * and none hides the whole agreement row.
   */
  public final void setupAgreementText() {
    String tip = getString(R.string.loginAgreementTip);
    StatementNameRes[] statementNameList = Constant.STATEMENT_NAME_LIST;
    if (statementNameList != null && statementNameList.length > 1) {
      String privaceServicePolicy = statementNameList[0].getTitle();
      String userServicePolicy = statementNameList[1].getTitle();
      tip = getString(R.string.loginAgreementTip, privaceServicePolicy, userServicePolicy);
      SpannableString span = new SpannableString(tip);
      // Each span starts one character before the title and ends one after it, so a neighbouring
      // character on each side is clickable too; a title "Terms" found at index 10 gives the range
      // 9 to 16.
      span.setSpan(createAgreementSpan(statementNameList[0].getAgreementId()), tip.indexOf(privaceServicePolicy) - 1, tip.indexOf(privaceServicePolicy) + privaceServicePolicy.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      span.setSpan(createAgreementSpan(statementNameList[1].getAgreementId()), tip.indexOf(userServicePolicy) - 1, tip.indexOf(userServicePolicy) + userServicePolicy.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      binding.activityAgreementTv.setGravity(Gravity.TOP);
      // LinkMovementMethod is what makes the ClickableSpans answer taps inside the TextView.
      binding.activityAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
      binding.activityAgreementTv.setText(span);
    } else if (statementNameList != null && statementNameList.length > 0) {
      String userServicePolicy = statementNameList[0].getTitle();
      tip = getString(R.string.loginAgreementPrivaceTip, userServicePolicy);
      SpannableString span = new SpannableString(tip);
      span.setSpan(createAgreementSpan(statementNameList[0].getAgreementId()), tip.indexOf(userServicePolicy) - 1, tip.indexOf(userServicePolicy) + userServicePolicy.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      binding.activityAgreementTv.setGravity(Gravity.TOP);
      binding.activityAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
      binding.activityAgreementTv.setText(span);
    } else {
      // With the row hidden and the list empty, the agreement checks in the submit methods never
      // show the dialog.
      binding.activityCodeLoginAgreementLlyt.setVisibility(View.GONE);
    }
  }

  /**
   * Ticks the box so later requests skip the dialog, then sends the code with the login type 1
   * that onGetCodeClick also uses.
   */
  private void sendCodeAfterAgreement(String mobile){
    binding.activityAgreementCb.setChecked(true);
    binding.activityGetCodeTv.setEnabled(false);
    viewModel.getCode(mobile, 1);
  }

  /**
   * An extra "from" equal to "AccountManage" forces password mode, hides the saved-account list,
   * makes success answer with a result and shows a back arrow; any other launch hides the arrow.
   */
  public final void handleIntentExtras(){
    Intent intent = getIntent();
    if(intent!=null){
      Bundle bundle = intent.getExtras();
      if(bundle!=null && TextUtils.equals("AccountManage", bundle.getString("from"))){
        passwordMode = true;
        showAccountList = false;
        forResult = true;
        binding.layoutTitle.imageBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.imageBack.setOnClickListener(v->onBackClick(v));
      }else{
        binding.layoutTitle.imageBack.setVisibility(View.GONE);
      }
    }

  }

  /**
   * Every call unticks the agreement box, so after a mode switch the user must agree again or see
   * the dialog.
   */
  public final void updateLoginMode(boolean isPasswordMode){
    setupAgreementText();
    if (isPasswordMode) {
      binding.tvLoginTitle.setText(getString(R.string.passwordLogin));
      binding.tvLoginSubTitle.setText("");
      binding.tvCountryCode.setVisibility(View.GONE);
      binding.activityLoginCodeCyt.setVisibility(View.GONE);
      binding.activityForgetPwdTv.setVisibility(View.VISIBLE);
      binding.activityLoginPwdClt.setVisibility(View.VISIBLE);
      binding.activityLoginTypeTv.setText(getString(R.string.codeLogin));
      binding.activityLoginBtn.setText(getString(R.string.login));
      binding.activityLoginSwitchIv.setImageResource(R.mipmap.regsiter_icon_yzm);
    } else {
      binding.tvLoginTitle.setText(getString(R.string.loginOrReg));
      binding.tvLoginSubTitle.setText(getString(R.string.loginSubTitle));
      binding.activityLoginCodeCyt.setVisibility(View.VISIBLE);
      binding.tvCountryCode.setVisibility(View.VISIBLE);
      binding.activityForgetPwdTv.setVisibility(View.GONE);
      binding.activityLoginPwdClt.setVisibility(View.GONE);
      binding.activityLoginTypeTv.setText(getString(R.string.passwordLogin));
      binding.activityLoginBtn.setText(getString(R.string.loginRegisterLogin));
      binding.activityLoginSwitchIv.setImageResource(R.mipmap.regsiter_icon_mm1);
    }
    binding.activityAgreementCb.setChecked(false);

    binding.ivSelect.setOnClickListener(v -> {
      onSelectAccountClick(v);
    });

    binding.ivClear.setOnClickListener(v->{
      onClearAllClick(v);
    });
    binding.ivPwdClear.setOnClickListener(v->{
      onClearPasswordClick(v);
    });
    binding.ivEyes.setOnClickListener(v->{
      onToggleEyeClick(v);
    });

    binding.activityPhoneNumEdt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Any change to the phone number empties the password field, so callers that fill both must
      // set the phone first and the password after it.
      @Override
      public void afterTextChanged(Editable s) {
        binding.activityLoginPwdEdt.setText("");
        if(TextUtils.isEmpty(s.toString())){
          binding.ivClear.setVisibility(View.GONE);
        }else{
          binding.ivClear.setVisibility(View.VISIBLE);
        }
      }
    });

    binding.activityLoginPwdEdt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear and eye icons only show while the password field holds text.
        if(TextUtils.isEmpty(s.toString())){
          binding.ivPwdClear.setVisibility(View.GONE);
          binding.ivEyes.setVisibility(View.GONE);
        }else{
          binding.ivPwdClear.setVisibility(View.VISIBLE);
          binding.ivEyes.setVisibility(View.VISIBLE);
        }
      }
    });

  }


  public  Handler handler;

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }


  /**
   * handleIntentExtras must run before updateLoginMode and the showAccountList check, because it
   * sets passwordMode and showAccountList.
   */
  @Override
  public void initData() {
    super.initData();
    handler = new Handler();
    handleIntentExtras();
    binding.activityForgetPwdTv.setOnClickListener(v ->
      onForgetPwdClick(v));

    updateLoginMode(passwordMode);
    binding.llSwitch.setOnClickListener(v -> {
        onSwitchLoginMode(v);
    });
    setupAgreementText();
    //获取验证码
    binding.activityGetCodeTv.setOnClickListener(v -> {
      onGetCodeClick(v);
    });
    // Both observers are tied to this activity's lifecycle, so replies that come back after it is
    // destroyed are not delivered here.
    viewModel.codeData.observe(this, this::onCodeRequestResult);

    viewModel.loginSucData.observe(this, this::onLoginSuccess);
    binding.activityLoginBtn.setOnClickListener(v -> {
        onLoginClick(v);
    });
    binding.tvLoginTitle.setOnClickListener(v -> onTitleClick(v));
    //点击空白处隐藏软键盘
    binding.parentLlyt.setOnClickListener(v -> {
      hideKeyboard(v);
    });
    // Only the first saved account is used to fill the fields; an empty or null list hides the
    // picker icon.
    if(showAccountList==true){
      binding.ivSelect.setVisibility(View.VISIBLE);
      AccountManageModel model = new ViewModelProvider(this,
        new AppViewModelFactory(App.getApplication(), RepositoryProvider.getRepository()))
        .get(AccountManageModel.class);
      model.accountList.observe(this, new Observer<ArrayList<AccountBean>>() {
        @Override
        public void onChanged(ArrayList<AccountBean> accountBeans) {
          if(accountBeans!=null && accountBeans.size()>0){
            binding.ivSelect.setVisibility(View.VISIBLE);
            // The phone is set before the password because the phone watcher clears the password
            // field.
            binding.activityPhoneNumEdt.setText(accountBeans.get(0).getMobile());
            if(!TextUtils.isEmpty(accountBeans.get(0).getPwd())){
              try {
                // A stored password that fails to decode is only logged, and the password field
                // keeps whatever it held.
                binding.activityLoginPwdEdt.setText(Base64Codec.decode(accountBeans.get(0).getPwd()));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }else{
            binding.ivSelect.setVisibility(View.GONE);
          }

        }
      });
      model.loadAll();
    }else{
      binding.ivSelect.setVisibility(View.GONE);
    }
  }




  /**
   * Called by the account picker when it has no accounts left: hides the picker icon and empties
   * the phone and password fields.
   */
  @Override
  public void clear() {
    binding.ivSelect.setVisibility(View.GONE);
    binding.activityPhoneNumEdt.setText("");
    binding.activityLoginPwdEdt.setText("");
  }

  /**
   * Only a change at position 0 refills the fields, phone first so the watcher does not wipe the
   * password set after it.
   */
  @Override
  public void lastFirst(Integer index, AccountBean accountBean) {
    if(index==0){
      binding.activityPhoneNumEdt.setText(accountBean.getMobile());
      if(!TextUtils.isEmpty(accountBean.getPwd())){
        try {
          binding.activityLoginPwdEdt.setText(Base64Codec.decode(accountBean.getPwd()));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Stops the countdown so it no longer updates the get-code button after the activity is gone.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * A null choice is ignored; the stored password is filled in only in password mode, after the
   * phone for the same watcher reason.
   */
  @Override
  public void selected(AccountBean accountBean) {
    if(accountBean!=null){
      binding.activityPhoneNumEdt.setText(accountBean.getMobile());
      if(passwordMode){
        if(!TextUtils.isEmpty(accountBean.getPwd())){
          try {
            binding.activityLoginPwdEdt.setText(Base64Codec.decode(accountBean.getPwd()));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

    /**
     * Flips the mode and rebuilds the fields and agreement text for it.
     */
    private void onSwitchLoginMode(View view) {
      setupAgreementText();
      passwordMode = !passwordMode;
      updateLoginMode(passwordMode);
    }


}
