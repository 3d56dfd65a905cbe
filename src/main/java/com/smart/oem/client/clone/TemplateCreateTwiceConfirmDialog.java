/*
 * Builds and shows an alert dialog from a data-bound layout that holds a name field with cancel
 * and confirm buttons, and reports the outcome to the caller's listener. Confirm trims the input
 * and keeps the dialog open with a toast while StringCheckUtil calls the name blank or undefined.
 * Otherwise both buttons dismiss the dialog first and then call the listener.
 */
package com.smart.oem.client.clone;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import databinding.DialogTemplateCreateTwiceConfirmBindingImpl;
import util.ToastUtils;

/**
 * Asks for the new template's name (at most 12 characters) before it is created.
 */
public class TemplateCreateTwiceConfirmDialog {

    public interface OnConfirmListener {
        void onCancelClick();

        void onConfirmClick(String templateName);
    }

    public static void showDialog(Activity activity, OnConfirmListener listener) {
        DialogTemplateCreateTwiceConfirmBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_template_create_twice_confirm, null, false);
        // show() returns the dialog already on screen, so the click handlers below capture the
        // very instance they dismiss.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();
        binding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancelClick();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as blank.
            String name = binding.etTemplateName.getText().toString().trim();
            if (StringCheckUtil.isBlankOrUndefined(name)) {
                ToastUtils.showToast(activity.getString(R.string.inputTemplateName));
                return;
            }
            dialog.dismiss();
            listener.onConfirmClick(name);
        });
    }
}
