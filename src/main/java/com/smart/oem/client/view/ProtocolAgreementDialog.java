/*
 * Builds a fresh dialog from a data-bound layout on each call, fills its text from the current
 * Constant.STATEMENT_NAME_LIST, and sets the window size after the dialog is shown.
 */
package com.smart.oem.client.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.StatementNameRes;

import databinding.DialogProtocolAgreementBinding;

/**
 * Asks the user to agree to the statements; Agree runs onAgree, Disagree only closes.
 */
public class ProtocolAgreementDialog {

    public static void showDialog(Activity activity, Runnable onAgree) {
        DialogProtocolAgreementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_protocol_agreement, null, false);
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(binding.getRoot());
        StringBuilder titles = new StringBuilder();
        // Each title is wrapped in 《》 and the titles are joined without separators, then formatted
        // into protocolAgreementTip.
        for (StatementNameRes statement : Constant.STATEMENT_NAME_LIST) {
            titles.append("《").append(statement.getTitle()).append("》");
        }
        binding.tvContent.setText(activity.getString(R.string.protocolAgreementTip, titles));
        binding.tvDisagree.setOnClickListener(v -> dialog.dismiss());
        binding.tvAgree.setOnClickListener(v -> {
            dialog.dismiss();
            onAgree.run();
        });
        // The width is multiplied before dividing to keep integer precision: a 1080 px screen
        // gives 1080 * 17 / 20 = 918.
        dialog.show();
        // the content fills the window's width: give the window most of the screen's
        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
