/*
 * A non-cancelable dialog fragment that shows a transfer number with left, right and optional
 * customer-service buttons, each wired to an action the caller supplies. The caller sets the
 * number, the visibility flag and the actions before showing it. Every button goes through
 * onAction, which dismisses first and then runs that button's action.
 */
package com.smart.oem.client.device.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lyskj.yayajing.cp.R;

import databinding.DialogDeviceTransferSuccessBindingImpl;

/**
 * Shows the transfer number; each button closes it and runs its action.
 */
public class DeviceTransferSuccessDialog extends DialogFragment {
    private String transferNo;
    private boolean showCustomerService;
    private Runnable customerServiceRunnable;
    private Runnable leftRunnable;
    private Runnable rightRunnable;

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setShowCustomerService(boolean showCustomerService) {
        this.showCustomerService = showCustomerService;
    }

    public void setCustomerServiceRunnable(Runnable customerServiceRunnable) {
        this.customerServiceRunnable = customerServiceRunnable;
    }

    public void setLeftRunnable(Runnable leftRunnable) {
        this.leftRunnable = leftRunnable;
    }

    public void setRightRunnable(Runnable rightRunnable) {
        this.rightRunnable = rightRunnable;
    }

    /**
     * The window is sized once it exists: a 720-pixel-wide screen gives 720 * 17 / 20 = 612
     * pixels, and multiplying before dividing avoids losing the fraction early.
     */
    @Override
    public void onStart() {
        super.onStart();
        // the content fills the window's width: give the window most of the screen's
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps don't close it, so it is left only through one of its
        // buttons.
        setCancelable(false);
        DialogDeviceTransferSuccessBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.dialog_device_transfer_success, container, false);
        binding.tvTransferNo.setText(getString(R.string.orderIdWithColon, transferNo));
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        binding.tvCustomerService.setVisibility(showCustomerService ? View.VISIBLE : View.GONE);
        binding.tvCustomerService.setOnClickListener(v -> onAction(customerServiceRunnable));
        binding.tvLeft.setOnClickListener(v -> onAction(leftRunnable));
        binding.tvRight.setOnClickListener(v -> onAction(rightRunnable));
        return binding.getRoot();
    }

    /**
     * Dismisses before running the action, so an action that opens another screen or dialog starts
     * from a closed one.
     */
    private void onAction(Runnable action) {
        dismiss();
        action.run();
    }
}
