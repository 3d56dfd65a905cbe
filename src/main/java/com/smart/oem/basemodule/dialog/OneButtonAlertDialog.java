/*
 * showDialog creates the fragment, fills its fields directly and shows it under a fixed tag.
 * onCreateDialog later turns those fields into an AlertDialog. Its only button runs the action
 * through TwoButtonAlertDialog.run, which skips a null action.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lyskj.yayajing.cp.R;

/**
 * A notice with one button, which closes it and runs its action, if any. An empty button text shows "OK".
 */
public class OneButtonAlertDialog extends DialogFragment {

    private String title;
    private String content;
    private String buttonText;
    private Runnable onClick;

    public static OneButtonAlertDialog showDialog(FragmentActivity activity, String title, String content,
                                                  boolean cancelable, String buttonText, Runnable onClick) {
        OneButtonAlertDialog dialog = new OneButtonAlertDialog();
        dialog.title = title;
        dialog.content = content;
        // Null and "" both count as empty here, so either one falls back to the R.string.ok text.
        dialog.buttonText = TextUtils.isEmpty(buttonText) ? activity.getString(R.string.ok) : buttonText;
        dialog.onClick = onClick;
        // Set on the fragment, which passes it to the dialog it creates; false stops back presses
        // from closing the notice.
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), "OneButtonAlertDialog");
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(buttonText, (dialog, which) -> TwoButtonAlertDialog.run(onClick))
                .create();
    }
}
