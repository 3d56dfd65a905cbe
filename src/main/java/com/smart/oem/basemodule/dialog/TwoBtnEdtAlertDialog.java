/*
 * showDialog sets up the dialog's own EditText as a single line with a capped length, an initial
 * text and a hint. It places the field under the title with 20 dp side padding, wires both buttons
 * and shows the dialog. The OK action gets no arguments, so the caller must keep the returned
 * dialog and call getEdtText to read the input.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import util.ToastUtils;

/**
 * A one-line input (at most maxLength characters) with an OK and a Cancel button; OK closes the dialog
 * and runs its action, which reads the input with getEdtText().
 */
public class TwoBtnEdtAlertDialog extends AlertDialog {

    private final EditText editText;

    private TwoBtnEdtAlertDialog(Context context) {
        super(context);
        editText = new EditText(context);
    }

    public static TwoBtnEdtAlertDialog showDialog(Activity activity, String title, String text, String hint,
                                                  int maxLength, String okText, String cancelText, Runnable onOk) {
        TwoBtnEdtAlertDialog dialog = new TwoBtnEdtAlertDialog(activity);
        dialog.editText.setSingleLine();
        // LengthFilter caps both typed and pasted input at maxLength characters, and it replaces
        // any filters the EditText had before.
        dialog.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // This runs after the filter is in place, so an initial text longer than maxLength is cut
        // to fit.
        dialog.editText.setText(text);
        dialog.editText.setHint(hint);
        int pad = ToastUtils.dp2px(activity, 20);
        dialog.setTitle(title);
        dialog.setView(dialog.editText, pad, 0, pad, 0);
        dialog.setButton(BUTTON_POSITIVE, okText, (d, which) -> TwoButtonAlertDialog.run(onOk));
        // An empty listener still lets Cancel close the dialog, because an AlertDialog button
        // dismisses after calling its listener.
        dialog.setButton(BUTTON_NEGATIVE, cancelText, (d, which) -> {
        });
        dialog.show();
        return dialog;
    }

    /** The input without leading and trailing blanks. */
    public String getEdtText() {
        return editText.getText().toString().trim();
    }
}
