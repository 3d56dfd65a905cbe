/*
 * Robolectric tests for the base dialogs, each shown over an ImageSelectorActivity that is built
 * fresh before every test; callbacks record themselves as strings in ran, so each test can check
 * which ones ran and in what order. find walks the view tree depth-first and returns the first
 * shown view that matches, and text() uses it to look up a view by its exact text in a dialog's
 * window.
 */
package com.smart.oem.basemodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.imageselector.ImageSelectorActivity;
import com.smart.oem.client.TestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class BaseDialogsTest extends TestBase {

    private ImageSelectorActivity activity;
    private final List<String> ran = new ArrayList<>();

    @Before
    public void startHost() {
        activity = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
    }

    private static View find(View view, Predicate<View> match) {
        // Views that are not shown never match, so assertNull can prove that a button or checkbox
        // is not displayed.
        if (view.isShown() && match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View text(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    @Test
    public void editDialogKeepsItsLengthLimitAndOkRunsWithTheTrimmedText() {
        TwoBtnEdtAlertDialog dialog = TwoBtnEdtAlertDialog.showDialog(activity, "Group name", "abcdefghij",
                "Enter a name", 5, "Confirm", "Cancel", () -> ran.add("ok"));
        EditText edit = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        // The initial text is cut to the 5-character limit: "abcdefghij" becomes "abcde".
        assertEquals("abcde", dialog.getEdtText());
        edit.setText(" x y z w v u ");
        // The edit keeps the first 5 characters, " x y ", and getEdtText trims them to "x y".
        assertEquals("x y", dialog.getEdtText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), ran);
        // OK runs the action and closes the dialog.
        assertFalse(dialog.isShowing());

        TwoBtnEdtAlertDialog.showDialog(activity, "Group name", "", "Enter a name", 20, "Confirm", "Cancel",
                () -> ran.add("again")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), ran);
    }

    @Test
    public void twoButtonDialogRunsOnlyTheChosenAction() {
        AlertDialog dialog = TwoButtonAlertDialog.showDialog(activity, "Tip", "Delete it?", () -> ran.add("ok"));
        // Without button texts, the positive button reads "Confirm".
        assertEquals("Confirm", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button does not run the ok action; a null action for the other button is
        // accepted.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TwoButtonAlertDialog.showDialog(activity, false, "Tip", "Open settings?", "Go", "Cancel",
                () -> ran.add("go"), null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("go"), ran);
    }

    @Test
    public void oneButtonDialogWithoutButtonTextShowsOk() {
        // An empty button text falls back to "OK". The call returns a fragment whose dialog exists
        // only after the looper runs.
        OneButtonAlertDialog fragment = OneButtonAlertDialog.showDialog(activity, "Failed", "Try later", true, "",
                () -> ran.add("ok"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertNotNull(text(dialog, "Try later"));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok"), ran);
    }

    @Test
    public void wholeFunctionDialogButtonsCloseItAndRunTheirActions() {
        List<Boolean> checks = new ArrayList<>();
        Dialog dialog = new WholeFunctionDialog.Builder(activity)
                .setTitle(R.string.kindTip)
                .setMsg("Expires soon")
                .setHasCheck(true)
                .setCheckTip(R.string.expiredCheckedTips)
                .setCheckRunnable((button, checked) -> checks.add(checked))
                .setLeftRunnable(() -> ran.add("left"))
                .setRightText(R.string.ok)
                .setRightRunnable(() -> ran.add("right"))
                .show();
        // The title comes from the kindTip string, which reads "Reminder", and the left button
        // defaults to "Cancel".
        assertNotNull(text(dialog, "Reminder"));
        assertNotNull(text(dialog, "Expires soon"));
        // Clicking the box reports checked as true to the check callback.
        find(dialog.getWindow().getDecorView(), v -> v instanceof CheckBox).performClick();
        assertEquals(List.of(true), checks);
        // The left button closes the dialog and runs only the left action.
        text(dialog, "Cancel").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("left"), ran);

        // In single-button mode there is no Cancel, there is no checkbox without setHasCheck, and
        // the right button defaults to "Confirm".
        dialog = new WholeFunctionDialog.Builder(activity).setMsg("Free phone").setSingleButton(true)
                .setRightRunnable(() -> ran.add("right")).show();
        assertNull(text(dialog, "Cancel"));
        assertNull(find(dialog.getWindow().getDecorView(), v -> v instanceof CheckBox));
        text(dialog, "Confirm").performClick();
        assertTrue(ran.contains("right"));
    }
}
