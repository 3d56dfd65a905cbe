/*
 * Screen for moving the selected cloud phones to another account. initData reads the device ids
 * from the launching intent and closes the screen if there are none. Otherwise it asks the view
 * model for customer-service info, the transfer rule agreement name and a transferability check.
 * initViewObservable then reacts to the results: the agreement id leads to fetching its content,
 * the check result gates the confirm button, the code result starts a countdown, and the transfer
 * result opens the success dialog. The selectedDeviceIds field is shared by every click handler
 * and is replaced whenever the chooser screen returns a new selection.
 */
package com.smart.oem.client.device;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.databinding.ActivityDeviceTransferBinding;
import app.base.App;
import app.base.BaseActivity;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.device.dialog.DeviceTransferNoticeDialog;
import com.smart.oem.client.device.dialog.DeviceTransferSuccessDialog;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import util.CodeCountDownTimer;
import util.ToastUtils;

public class DeviceTransferActivity extends BaseActivity<ActivityDeviceTransferBinding, CloudViewModule> {
    public final Date createDate = new Date();
    /**
     * Set from the intent in initData and replaced in onActivityResult; it is passed to the
     * chooser as the current selection and read by each click handler when it fires.
     */
    public ArrayList<Long> selectedDeviceIds;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_transfer;
    }


    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.moveDevice));
        binding.layoutTitle.tvRight.setText(getString(R.string.moveRecord));
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp =
            (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        // Converts 24 dp to pixels for the right margin of the title's right text; at a display
        // density of 3.0 that is 72 px.
        lp.rightMargin = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24,
            getResources().getDisplayMetrics());

        binding.layoutTitle.imageBack.setOnClickListener(this::onBackClick);
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至转移记录页面
                startActivity(new Intent(DeviceTransferActivity.this, DeviceTransferHistoryActivity.class));
            }
        });

        binding.llChooseDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至选择手机页面
                Intent intent = new Intent(DeviceTransferActivity.this, DeviceTransferChooseActivity.class);
                // Sends the current selection so the chooser can start from it; onActivityResult
                // matches on result code 889 rather than on request code 999.
                intent.putExtra("userPhoneIds", selectedDeviceIds);
                startActivityForResult(intent, 999);
            }
        });

        binding.tvConfirmTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the receiver number before the verification code, so only the first blank
                // field produces a toast.
                String receiveNo = binding.etReceiveNo.getText().toString();
                if (StringCheckUtil.isBlankOrUndefined(receiveNo)) {
                    ToastUtils.showToast(getString(R.string.inputTargetIDPlaceholder));
                    return;
                }
                String verifyCode = binding.etVerifyCode.getText().toString();
                if (StringCheckUtil.isBlankOrUndefined(verifyCode)) {
                    ToastUtils.showToast(getString(R.string.inputCurrentAccountPlaceholder));
                    return;
                }
                DeviceTransferNoticeDialog transferNoticeDialog = new DeviceTransferNoticeDialog();
                // The transfer starts only when the notice dialog's right action runs. receiveNo
                // and verifyCode are the values captured at click time, but the device list is
                // read from the field when the action runs.
                transferNoticeDialog.setRightRunnable(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.deviceTransfer(receiveNo,
                            selectedDeviceIds, verifyCode);
                    }
                });
                transferNoticeDialog.setChooseDeviceCount(selectedDeviceIds.size());
                // Reads the text field again; at click time this is the same text as receiveNo.
                transferNoticeDialog.setReceiveNo(binding.etReceiveNo.getText().toString());
                transferNoticeDialog.show(getSupportFragmentManager(), "DeviceTransferNoticeDialog");
            }
        });

        binding.tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection, the code request silently does nothing.
                if (selectedDeviceIds == null || selectedDeviceIds.isEmpty()) {
                    return;
                }
                //请求验证码
                String receiveNo = binding.etReceiveNo.getText().toString();
                if (StringCheckUtil.isBlankOrUndefined(receiveNo)) {
                    ToastUtils.showToast(getString(R.string.inputTargetIDPlaceholder));
                    return;
                }
                // Button stays disabled until codeData reports back; type 13 is the same value
                // onCodeResult checks before starting the countdown.
                viewModel.getVerifyCode(13);
                binding.tvGetVerifyCode.setEnabled(false);
            }
        });

        // The listeners are registered before this check, but updateChooseCount and the view model
        // requests below dereference or send the list, so they run only when it is non-empty.
        Intent intent = getIntent();
        selectedDeviceIds = (ArrayList<Long>) intent.getSerializableExtra("userPhoneIds");

        if (selectedDeviceIds == null || selectedDeviceIds.isEmpty()) {
            ToastUtils.showToast(getString(R.string.dataErrorNoCloudPhone));
            finish();
            return;
        }

        //在线客服
        viewModel.getCustomerService();
        //转移协议名称
        viewModel.getGrantNameList(new String[]{"PHONE_GIVE_RULE"});

        //转移云手机 检查 转移的可用手机状态
        viewModel.deviceTransferCheck(selectedDeviceIds);

        updateChooseCount();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes statementNameRes) {
                // Only a non-blank agreement id triggers the content request; its answer arrives
                // through statementResData.
                if (statementNameRes != null && !StringCheckUtil.
                    isBlankOrUndefined(statementNameRes.getAgreementId())) {
                    //协议获取
                    viewModel.getStatementContent(statementNameRes.getAgreementId(),
                        getString(R.string.company_copyright),
                        getString(R.string.app_name));
                }
            }
        });

        viewModel.codeData.observe(this, this::onCodeResult);

        //转移云手机 创建成功之后
        viewModel.deviceTransferResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String transferNo) {

                DeviceTransferSuccessDialog transferSuccessDialog = new DeviceTransferSuccessDialog();
                transferSuccessDialog.setTransferNo(transferNo);
                // The customer-service button is shown only if the getCustomerService result has
                // already arrived when the transfer result comes in.
                transferSuccessDialog.setShowCustomerService(viewModel.iMHelpBeanData.getValue() != null);
                transferSuccessDialog.setCustomerServiceRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the help channel first, then closes this screen with result code
                        // 3344 for the caller.
                        openImHelpChannel();

                        setResult(3344);
                        finish();
                    }
                });
                // Both dialog buttons close this screen, show the warning toast and return to the
                // main activity; the right one additionally opens the transfer history.
                transferSuccessDialog.setLeftRunnable(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        ToastUtils.showToast(getString(R.string.moveSuccessWarnTips));
                        MainApplication.getMainApplication().toMainActivity();
                    }
                });
                transferSuccessDialog.setRightRunnable(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        ToastUtils.showToast(getString(R.string.moveSuccessWarnTips));
                        MainApplication.getMainApplication().toMainActivity();
                        startActivity(new Intent(DeviceTransferActivity.this, DeviceTransferHistoryActivity.class));
                    }
                });
                transferSuccessDialog.show(getSupportFragmentManager(), "DeviceTransferSuccessDialog");

                // Event 6100 is posted as soon as the dialog is shown, whichever button the user
                // later presses.
                EventBus.getDefault().post(new EventMessage<>(6100, ""));

            }
        });

        viewModel.deviceTransferCheckResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean transferable) {
                // Enabled state, clickability and background all follow the check result, so the
                // button looks disabled when the devices cannot be transferred.
                binding.tvConfirmTransfer.setEnabled(transferable);
                binding.tvConfirmTransfer.setClickable(transferable);
                binding.tvConfirmTransfer.setBackgroundResource(transferable ? R.drawable.shape_bg_theme_r16 :
                    R.drawable.shape_bg_fff0f0f0_r16);
            }
        });

        viewModel.statementResData.observe(this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                // Null or blank content is ignored, and any rule text already shown stays in
                // place.
                if (statementRes == null || StringCheckUtil.isBlankOrUndefined(statementRes.getContent())) {
                    return;
                }
                binding.tvTransferRule.setText(Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY));
            }
        });
    }

    public CodeCountDownTimer verifyCodeTimer;

    /**
     * Re-enables the code button for any reported type. Only type 13 starts a countdown of 60 *
     * 1000 = 60000 ms that ticks every 1000 ms, which gives 60 ticks. The timer is kept in a field
     * so onDestroy can cancel it.
     */
    private void onCodeResult(Integer type) {
        binding.tvGetVerifyCode.setEnabled(true);
        if (13 == type) {
            verifyCodeTimer = new CodeCountDownTimer(binding.tvGetVerifyCode, 60 * 1000L, 1000L);
            verifyCodeTimer.start();
        }
    }

    public final void updateChooseCount() {
        // The count fills the format argument of the selectedDeviceNumTips string; for example,
        // three ids give that text with 3.
        binding.tvChooseCount.setText(getString(R.string.selectedDeviceNumTips, selectedDeviceIds.size()));
    }

    /**
     * Does nothing when no customer-service data has arrived.
     */
    public final void openImHelpChannel() {
        if (viewModel.iMHelpBeanData.getValue() != null) {
            IMHelpBean imHelpBean = viewModel.iMHelpBeanData.getValue();
            String channelCode = imHelpBean.getChannelCode();
            String channelValue = imHelpBean.getChannelValue();
            String imagePath = imHelpBean.getChannelPicture();

            // Channel "1" with a non-empty value opens the in-app chat screen. Channel "2" posts
            // event 6666 carrying the picture path for another receiver to show. Any other code
            // does nothing.
            if ("1".equals(channelCode) && !TextUtils.isEmpty(channelValue)) {
                //跳转阿里客服
                Intent helpIntent = new Intent(App.getApplication(), ALiImHelpActivity.class);
                helpIntent.putExtra("channelValue", channelValue);
                startActivity(helpIntent);
            } else if ("2".equals(channelCode)) {
                //跳转图片客服
                EventBus.getDefault().post(new EventMessage<>(6666, imagePath));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 889 is handled, whatever the request code. An empty or missing list
        // keeps the previous selection and only shows a toast.
        if (resultCode == 889) {
            if (data == null) {
                return;
            }
            ArrayList<Long> deviceIds = (ArrayList<Long>) data.getSerializableExtra("userPhoneIds");
            if (deviceIds == null || deviceIds.isEmpty()) {
                ToastUtils.showToast(getString(R.string.dataErrorNoCloudPhone));
            } else {
                // Replaces the selection, refreshes the count, and re-runs the transferability
                // check so the confirm button reflects the new devices.
                selectedDeviceIds = deviceIds;
                updateChooseCount();

                //转移云手机 检查 转移的可用手机状态
                viewModel.deviceTransferCheck(selectedDeviceIds);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so it no longer ticks against this screen's views after it is
        // destroyed.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
    }
}
