/*
 * Builds and shows standard AlertDialogs with an OK and a Cancel button. The short overload fills
 * in cancelable true, the determine and cancel string resources, and no cancel action. run is the
 * null-tolerant runner that the other dialogs in this package also use for their button actions.
 */
package com.smart.oem.basemodule.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lyskj.yayajing.cp.R;

/**
 * A question with an OK and a Cancel button; each button closes the dialog and runs its action, if any.
 */
public class TwoButtonAlertDialog {

    public static AlertDialog showDialog(Context context, String title, String msg, Runnable onOk) {
        return showDialog(context, true, title, msg, context.getString(R.string.determine),
                context.getString(R.string.cancel), onOk, null);
    }

    public static AlertDialog showDialog(Context context, boolean cancelable, String title, String msg,
                                         String okText, String cancelText, Runnable onOk, Runnable onCancel) {
        return new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okText, (dialog, which) -> run(onOk))
                .setNegativeButton(cancelText, (dialog, which) -> run(onCancel))
                .show();
    }

    /**
     * Package-private, so only classes in this package call it; a null action means the button
     * only closes the dialog.
     */
    static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
