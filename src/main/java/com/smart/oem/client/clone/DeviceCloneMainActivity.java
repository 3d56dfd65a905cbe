/*
 * Runs the clone screen. It takes the phone ids from its Intent, lets the user re-pick phones in a
 * dialog and pick a template on DeviceCloneTemplateActivity, then asks the view model to clone.
 * Alongside, it loads the template rule in two steps: first the rule's name and id, then its HTML
 * content. A successful clone posts an event and closes the screen.
 */
package com.smart.oem.client.clone;

import android.content.Intent;
import android.text.Html;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.TemplateDetailBean;
import com.smart.oem.client.view.ChooseDeviceDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.databinding.ActivityDeviceCloneMainBinding;
import util.ToastUtils;

/**
 * Clones a template onto the phones handed in ("userPhoneIds"): shows their count, the chosen
 * template (from the template list, result 9988) and the clone rule.
 */
public class DeviceCloneMainActivity extends BaseActivity<ActivityDeviceCloneMainBinding, DeviceCloneViewModel> {
    /**
     * Replaced wholesale by the dialog's choice; read for the count label, the template screen's
     * extra and the clone request.
     */
    public ArrayList<Long> selectedDeviceIds;
    /**
     * Null until a template comes back, which keeps the confirm button from sending a request.
     */
    public TemplateDetailBean template;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_main;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.cloneDevice));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        // Unchecked cast: only the ArrayList type is checked here, so the elements must already be
        // Long.
        selectedDeviceIds = (ArrayList<Long>) getIntent().getSerializableExtra("userPhoneIds");
        // Returning here skips updateChooseCount, which would fail on a null list, and skips
        // setting every listener.
        if (selectedDeviceIds == null || selectedDeviceIds.isEmpty()) {
            ToastUtils.showToast(getString(R.string.dataErrorNoCloudPhone));
            finish();
            return;
        }
        updateChooseCount();
        binding.llChooseDevices.setOnClickListener(v -> ChooseDeviceDialog.showDialog(this, getString(R.string.chooseDevices), false, new ChooseDeviceDialog.OnDeviceChooseListener() {
            @Override
            public void onDevicesChoose(boolean isInstance, long appInstanceId, ArrayList<Long> smsInstanceIdList) {
                // The other two arguments are ignored; only the id list is kept.
                selectedDeviceIds = smsInstanceIdList;
                updateChooseCount();
            }

            @Override
            public void onNothingChoose() {
                ToastUtils.showToast(getString(R.string.dataErrorNoCloudPhone));
            }
        }));
        // 只有一台手机时，模板页可直接用它创建模板
        binding.llChooseTemplate.setOnClickListener(v -> startActivityForResult(new Intent(this, DeviceCloneTemplateActivity.class)
                .putExtra("userPhoneId", selectedDeviceIds.size() == 1 ? selectedDeviceIds.get(0) : 0L), 9988));
        binding.tvCloneConfirm.setOnClickListener(v -> {
            if (template == null) {
                ToastUtils.showToast(getString(R.string.chooseTemplate));
                return;
            }
            viewModel.templateClone(template.getId(), selectedDeviceIds);
        });
        // Starts the rule chain: the first name in the reply feeds grantAgreementData, whose
        // observer then requests the content.
        viewModel.getGrantNameList(new String[]{"PHONE_TEMPLATE_RULE"});
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.grantAgreementData.observe(this, statementNameRes -> {
            binding.tvRuleName.setText(statementNameRes.getTitle());
            viewModel.getStatementContent(statementNameRes.getAgreementId(), getString(R.string.company_copyright), getString(R.string.app_name));
        });
        viewModel.statementResData.observe(this, statementRes -> binding.tvRuleContent.setText(Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY)));
        // A false result does nothing; only true shows the toast, posts the refresh event and
        // closes the screen.
        viewModel.templateCloneResult.observe(this, isSuccess -> {
            if (isSuccess) {
                ToastUtils.showToast(getString(R.string.cloneStarted));
                // 云手机列表刷新，显示克隆中
                EventBus.getDefault().post(new EventMessage<>(6100, ""));
                finish();
            }
        });
    }

    private void updateChooseCount() {
        binding.tvDeviceCount.setText(getString(R.string.selectedDeviceNumTips, selectedDeviceIds.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so the template screen must finish with
        // 9988 and a "template" extra for the choice to apply.
        if (resultCode == 9988 && data != null) {
            template = (TemplateDetailBean) data.getSerializableExtra("template");
            binding.tvTemplateName.setText(template.getUserTemplateName());
        }
    }
}
