/*
 * Shows the account's logged-in devices in a list and lets the user remove any device but the one
 * running the app, then reloads the list after each removal. initData builds an adapter over the
 * shared deviceList, attaches it and an empty view to the RecyclerView, and requests the list from
 * the view model. initViewObservable routes list results into updateDeviceList, which refills
 * deviceList in place and notifies the adapter. It routes delete results into refreshDeviceList,
 * which requests the list again. The adapter keeps a reference to deviceList, so the list must be
 * changed in place and never replaced.
 */
package com.smart.oem.client.syssetting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.ActivityLogindeviceManagerBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.vm.LoginViewModule;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import util.ToastUtils;

public class LoginDeviceManagerActivity extends BaseActivity<ActivityLogindeviceManagerBinding, LoginViewModule> {


    /**
     * Backing list handed to the adapter at construction; updateDeviceList clears and refills this
     * same instance so the adapter sees the new rows.
     */
    public ArrayList<LoginDeviceBean> deviceList;
    public BaseQuickAdapter<LoginDeviceBean, BaseViewHolder> deviceAdapter;
    /**
     * One formatter is shared by every row bind and turns each login time into year-month-day and
     * 24-hour-clock text.
     */
    public SimpleDateFormat dateFormat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logindevice_manager;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.loginDeviceManage));
        binding.layoutTitle.imageBack.setOnClickListener(v -> onBackClicked(v));
        deviceList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        deviceAdapter = new BaseQuickAdapter<LoginDeviceBean, BaseViewHolder>(R.layout.adapter_device_login_item, deviceList) {
            @Override
            public void convert(BaseViewHolder holder, LoginDeviceBean entity) {

                TextView name = holder.getView(R.id.name_tv);
                name.setText(entity.getName());

                TextView time = holder.getView(R.id.date_tv);
                // Row text is the formatted login time, a single space, then the login type name.
                time.setText(dateFormat.format(entity.getLoginTime()) + " " + entity.getLoginTypeName());

                View deleteImage = holder.getView(R.id.device_delete_iv);
                View curDeviceTv = holder.getView(R.id.cur_device_tv);
                // the current device cannot be deleted from here
                if (!TextUtils.isEmpty(entity.getImei()) && entity.getImei().equals(ToastUtils.getAndroidUid())) {
                    // The isEmpty check keeps a null or empty IMEI from matching, so such a row
                    // keeps its delete icon.
                    deleteImage.setVisibility(View.GONE);
                    curDeviceTv.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.VISIBLE);
                    curDeviceTv.setVisibility(View.GONE);
                }

                // Rows are recycled, so the listener is set again on every bind to capture the
                // entity now shown in this row.
                deleteImage.setOnClickListener(view -> {
                    showDeleteConfirm(entity,view);
                });
            }

            private void showDeleteConfirm(LoginDeviceBean entity, View view) {
                // Deletion runs only from the dialog's confirm callback; dismissing the dialog
                // leaves the device in place.
                TwoButtonAlertDialog.showDialog(LoginDeviceManagerActivity.this,
                        LoginDeviceManagerActivity.this.getString(R.string.deleteLoginDevice),
                        LoginDeviceManagerActivity.this.getString(R.string.deleteLoginDeviceTips),
                        () -> {
                            deleteDevice(entity);
                        });
            }

            private void deleteDevice(LoginDeviceBean entity) {
                // Sends the delete by id through the view model; the result comes back on
                // loginDeviceDeleteData, which triggers a reload.
                viewModel.deleteLoginDevice(entity.getId());
            }
        };
        binding.dataRv.setAdapter(deviceAdapter);
        binding.dataRv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter shows this view whenever deviceList is empty, including after a null result.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView emptyTips = emptyView.findViewById(R.id.tv_empty);
        emptyTips.setText(getString(R.string.logLoginDevice));
        deviceAdapter.setEmptyView(emptyView);
        viewModel.loginDeviceList();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.loginDeviceListData.observe(this, data -> {
            updateDeviceList(data);
        });

        viewModel.loginDeviceDeleteData.observe(this, data -> {
            refreshDeviceList(data);
        });
    }

    /**
     * Copies the view model's data into deviceList, skipping items whose name is blank or
     * undefined. The current device is inserted at index 0 and others are appended. For example,
     * [A, B(current), C] becomes [B, A, C]. Null data leaves the list empty.
     */
    private void updateDeviceList(ArrayList<LoginDeviceBean> data) {
        deviceList.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                LoginDeviceBean item = data.get(i);
                if (!StringCheckUtil.isBlankOrUndefined(item.getName())){
                    // the current device is listed first
                    if (ToastUtils.getAndroidUid().equals(item.getImei())) {
                        deviceList.add(0, data.get(i));
                    } else {
                        deviceList.add(data.get(i));
                    }
                }
            }
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * The success flag is ignored: the list is fetched again whether the delete worked or not.
     */
    private void refreshDeviceList(Boolean success) {
        viewModel.loginDeviceList();
    }
}
