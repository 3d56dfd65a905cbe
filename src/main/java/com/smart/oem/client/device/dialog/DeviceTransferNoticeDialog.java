/*
 * A dialog fragment that asks the user to confirm a transfer. Before it is shown, the caller
 * supplies the phone count, the receiving number and the confirm action through setters.
 * onCreateView formats the message from these fields; cancel only dismisses, while confirm
 * dismisses and then runs the action.
 */
package com.smart.oem.client.device.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lyskj.yayajing.cp.R;

import databinding.DialogDeviceTransferNoticeBindingImpl;

/**
 * Asks to confirm the transfer of the chosen phones to the target account.
 */
public class DeviceTransferNoticeDialog extends DialogFragment {
    /**
     * Runs after dismiss when confirm is tapped, so it must be set before the dialog is shown.
     */
    private Runnable rightRunnable;
    private int chooseDeviceCount;
    private String receiveNo;

    public void setRightRunnable(Runnable rightRunnable) {
        this.rightRunnable = rightRunnable;
    }

    public void setChooseDeviceCount(int chooseDeviceCount) {
        this.chooseDeviceCount = chooseDeviceCount;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    /**
     * Sized in onStart because the dialog's window exists by then: on a 1080-pixel-wide screen the
     * width becomes 1080 * 17 / 20 = 918 pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        // the content fills the window's width: give the window most of the screen's
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogDeviceTransferNoticeBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.dialog_device_transfer_notice, container, false);
        // The fields are read here, so setters called after the view is created don't change the
        // text.
        binding.tvContent.setText(getString(R.string.transferNoticeTips, chooseDeviceCount, receiveNo));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            rightRunnable.run();
        });
        return binding.getRoot();
    }
}
