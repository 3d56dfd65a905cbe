/*
 * Loads the user's phones through ChooseDeviceDialog.loadPhones and shows them with
 * ChooseDeviceDialog's PhoneAdapter. The adapter receives the same id list that confirm returns,
 * so the result is whatever that list holds when confirm is tapped. The list starts as a copy of
 * the handed-in ids.
 */
package com.smart.oem.client.device;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.view.ChooseDeviceDialog;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;

import java.util.ArrayList;

import app.base.BaseActivity;
import databinding.ChooseTransferDevicesBindingImpl;
import reactive.ApiObserver;

/**
 * Lists the user's phones with the handed-in ones ("userPhoneIds") ticked; confirm answers 889
 * with the ticked ids.
 */
public class DeviceTransferChooseActivity extends BaseActivity<ChooseTransferDevicesBindingImpl, BaseViewModelImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_transfer_devices;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.chooseDevices));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        ArrayList<Long> chosen = (ArrayList<Long>) getIntent().getSerializableExtra("userPhoneIds");
        // A fresh list that is never null: with no extra, confirm returns an empty list.
        ArrayList<Long> ids = chosen == null ? new ArrayList<>() : new ArrayList<>(chosen);
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        ChooseDeviceDialog.loadPhones(new ApiObserver<InstancePhoneOemRes>() {
            @Override
            public void onSuccess(InstancePhoneOemRes data) {
                // The adapter is set only once the phones arrive; until then confirm still returns
                // the ids that were handed in.
                binding.rvDevices.setAdapter(new ChooseDeviceDialog.PhoneAdapter(ChooseDeviceDialog.toPhones(data), ids, false));
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // Result code 889, with the list under the same key it came in with.
            setResult(889, new Intent().putExtra("userPhoneIds", ids));
            finish();
        });
    }
}
