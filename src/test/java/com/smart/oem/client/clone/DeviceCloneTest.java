/*
 * Covers cloning templates onto phones. DeviceCloneMainActivity takes the handed phone ids, picks
 * a template through DeviceCloneTemplateActivity for result and starts the clone. The template
 * list's row states, paging, folding, expiry text, rename, delete, retry, rebuild and creating
 * from a phone are checked against backend.transfer's templates. Rows are read as joined text
 * through DeviceTransferTest helpers, and every network change is awaited with waitFor before
 * asserting.
 */
package com.smart.oem.client.clone;

import static com.smart.oem.client.device.DeviceTransferTest.row;
import static com.smart.oem.client.device.DeviceTransferTest.start;
import static com.smart.oem.client.device.DeviceTransferTest.text;
import static com.smart.oem.client.device.DeviceTransferTest.texts;
import static com.smart.oem.client.device.DeviceTransferTest.toast;
import static com.smart.oem.client.group.GroupsTest.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.PhoneRoutes;
import backend.TransferRoutes;

public class DeviceCloneTest extends TestBase {

    /**
     * With no intent, the list is started through the shared start helper as a logged-in user;
     * otherwise it is built from the given intent. Either way the helper waits for the first page
     * of 20 templates, so rows 0 to 19 exist.
     */
    private DeviceCloneTemplateActivity list(Intent intent) {
        DeviceCloneTemplateActivity t = intent == null ? start(DeviceCloneTemplateActivity.class, "13800000000")
                : Robolectric.buildActivity(DeviceCloneTemplateActivity.class, intent).setup().get();
        waitFor(() -> t.templateAdapter.getData().size() == 20);
        return t;
    }

    /**
     * Assertions look for adjacent texts separated by "|", e.g. "Retry|Delete" for a failed row's
     * two buttons.
     */
    private static String rowText(DeviceCloneTemplateActivity t, int position) {
        return texts(row(t.findViewById(R.id.rv_template), position));
    }

    private static void tap(DeviceCloneTemplateActivity t, int position, int id) {
        row(t.findViewById(R.id.rv_template), position).findViewById(id).performClick();
    }

    /** Taps the view showing text in the latest dialog. */
    private static void tapText(View v, String text) {
        // Walks depth first and clicks every TextView whose text matches exactly, so more than one
        // view is tapped if several match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            tapText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static View dialog() {
        // Idling first lets a dialog shown from posted work become the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private TransferRoutes.Template template(String name) {
        // Fails the test with NoSuchElementException when no template has that name.
        return backend.transfer.templates.stream().filter(x -> name.equals(x.userTemplateName)).findFirst().get();
    }

    @Test
    public void cloneTheChosenTemplateOntoTheHandedPhones() {
        // The two trailing ids are the handed phones, which gives "2 devices selected".
        DeviceCloneMainActivity m = start(DeviceCloneMainActivity.class, "13800000000", 12L, 13L);
        assertEquals("2 devices selected", text(m.getWindow().getDecorView(), R.id.tv_device_count));
        waitFor(() -> text(m.getWindow().getDecorView(), R.id.tv_rule_content).contains("keeps a phone's apps"));
        assertEquals("Template rules", text(m.getWindow().getDecorView(), R.id.tv_rule_name));
        // Confirming before a template is chosen only shows the chooseTemplate toast.
        m.findViewById(R.id.tv_clone_confirm).performClick();
        assertEquals(m.getString(R.string.chooseTemplate), toast());

        m.findViewById(R.id.ll_choose_template).performClick();
        ShadowActivity.IntentForResult started = shadowOf(m).getNextStartedActivityForResult();
        DeviceCloneTemplateActivity t = list(started.intent);
        // a template still being created can't be chosen, a done one can
        tap(t, 0, R.id.ll_parent);
        // Row 0 is still being created, so tapping it leaves clonedTemplate null; row 6 is done
        // and becomes the choice.
        assertEquals(null, t.clonedTemplate);
        tap(t, 6, R.id.ll_parent);
        assertEquals("Use template (Template 1)", text(t.getWindow().getDecorView(), R.id.tv_use_template));
        t.findViewById(R.id.tv_use_template).performClick();
        // The list answers with result code 9988 and finishes; the test hands that result to the
        // main screen itself with receiveResult.
        assertEquals(9988, shadowOf(t).getResultCode());
        assertTrue(t.isFinishing());

        shadowOf(m).receiveResult(started.intent, 9988, shadowOf(t).getResultIntent());
        assertEquals("Template 1", text(m.getWindow().getDecorView(), R.id.tv_template_name));
        m.findViewById(R.id.tv_clone_confirm).performClick();
        waitFor(m::isFinishing);
        assertEquals(m.getString(R.string.cloneStarted), toast());
        // After the clone call, both handed phones hold maintainStatus 5 in the backend.
        assertEquals(5, backend.phones.phone(PhoneRoutes.USER, 12).maintainStatus);
        assertEquals(5, backend.phones.phone(PhoneRoutes.USER, 13).maintainStatus);
    }

    @Test
    public void listShowsEachStatePagesAndFolds() {
        DeviceCloneTemplateActivity t = list(null);
        assertTrue(rowText(t, 0).contains("New one|" + t.getString(R.string.creating)));
        assertTrue(rowText(t, 1).contains("Broken|" + t.getString(R.string.createFail)));
        assertTrue(rowText(t, 1).contains("Retry|Delete"));
        assertTrue(rowText(t, 2).contains("Delete|Edit"));
        assertTrue(rowText(t, 3).contains(t.getString(R.string.deleting)));
        assertTrue(rowText(t, 4).contains(t.getString(R.string.alreadyRemoved)));
        assertTrue(rowText(t, 5).contains("Old|" + t.getString(R.string.expired)));

        // Row details start folded; tapping the toggle shows them and the toggle text becomes
        // packUp.
        assertEquals(View.GONE, row(t.findViewById(R.id.rv_template), 6).findViewById(R.id.ll_template_detail).getVisibility());
        tap(t, 6, R.id.ll_show_hide_detail);
        assertEquals(View.VISIBLE, row(t.findViewById(R.id.rv_template), 6).findViewById(R.id.ll_template_detail).getVisibility());
        assertTrue(rowText(t, 6).contains(t.getString(R.string.packUp)));
        assertTrue(rowText(t, 6).contains("Size：292.97M"));

        // The rebuild rule text is fetched separately into pendingMessage and is awaited before
        // paging.
        waitFor(() -> t.pendingMessage != null && t.pendingMessage.contains("Rebuilding replaces"));
        // Load-more fetches the next page; 28 rows means it added 8 to the first 20.
        t.templateAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> t.templateAdapter.getData().size() == 28);

        // With the backend's list empty, a fresh screen shows the templateEmpty text.
        backend.transfer.templates.clear();
        DeviceCloneTemplateActivity empty = start(DeviceCloneTemplateActivity.class, "13800000000");
        waitFor(() -> texts(empty.findViewById(R.id.rv_template)).contains(empty.getString(R.string.templateEmpty)));
    }

    @Test
    public void expiryLineSaysDaysLeftOrTheDate() {
        // Template 2, shown in row 7, expires within the hour, so its row must say it expires
        // today.
        template("Template 2").expireTime = String.valueOf(System.currentTimeMillis() + 3600_000L);
        // expired yesterday: the date, not "in 1 days"
        template("Template 3").expireTime = String.valueOf(System.currentTimeMillis() - 86400_000L);
        DeviceCloneTemplateActivity t = list(null);
        RecyclerView rv = t.findViewById(R.id.rv_template);
        // Row 2's own expiry gives a day count, and its refresh icon is shown.
        assertTrue(rowText(t, 2).contains("Expires in 2 days"));
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.img_template_refresh).getVisibility());
        assertTrue(rowText(t, 7).contains(t.getString(R.string.templateExpireToday)));
        // Dates are formatted as yyyy-MM-dd in the default time zone; Template 3 in row 8 shows
        // that date and no refresh icon.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(template("Template 3").expireTime)));
        assertTrue(rowText(t, 8).contains("Expires：" + day));
        assertEquals(View.GONE, row(rv, 8).findViewById(R.id.img_template_refresh).getVisibility());
        assertTrue(rowText(t, 6).contains("Expires：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(template("Template 1").expireTime)))));

        // Refresh on row 2 brings the extend-tips toast, after which the row no longer shows a day
        // count.
        tap(t, 2, R.id.img_template_refresh);
        waitFor(() -> t.getString(R.string.templateExpiredExtendTips).equals(toast()));
        waitFor(() -> !rowText(t, 2).contains("Expires in"));
    }

    @Test
    public void renameDeleteRetryAndRebuildChangeTheTemplate() {
        DeviceCloneTemplateActivity t = list(null);
        tap(t, 6, R.id.img_edit_template_name);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = input(dialog());
        // The name field keeps at most 12 characters, so "A name longer than twelve" becomes "A
        // name longe".
        input.setText("A name longer than twelve");
        assertEquals("A name longe", input.getText().toString());
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rowText(t, 6).contains("A name longe|"));
        assertEquals("A name longe", template("A name longe").userTemplateName);

        tap(t, 6, R.id.img_edit_template_name);
        // An empty name is refused with a toast, and the row keeps its old name.
        input(dialog()).setText("");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "A template name has 1 to 12 characters".equals(toast()));
        assertTrue(rowText(t, 6).contains("A name longe|"));

        // delete a done one after the confirm; chosen before, it is no longer handed back
        tap(t, 7, R.id.ll_parent);
        // On a done row, tv_function1 deletes after a confirm, tapped by its determine text.
        // Because row 7 was chosen just before, clonedTemplate is cleared and the button returns
        // to chooseTemplate.
        tap(t, 7, R.id.tv_function1);
        tapText(dialog(), t.getString(R.string.determine));
        waitFor(() -> rowText(t, 7).contains("Template 2|" + t.getString(R.string.deleting)));
        assertEquals(t.getString(R.string.deleteTemplateDataSuccess), toast());
        assertEquals(null, t.clonedTemplate);
        assertEquals(t.getString(R.string.chooseTemplate), text(t.getWindow().getDecorView(), R.id.tv_use_template));

        // retry the failed one
        tap(t, 1, R.id.tv_function1);
        // Retry turns the failed row back to creating.
        waitFor(() -> rowText(t, 1).contains("Broken|" + t.getString(R.string.creating)));

        // rebuild a done one after the rule
        tap(t, 8, R.id.tv_function2);
        assertTrue(texts(dialog()).contains("Rebuilding replaces"));
        tapText(dialog(), t.getString(R.string.determine));
        waitFor(() -> rowText(t, 8).contains("Template 3|" + t.getString(R.string.creating)));
    }

    @Test
    public void createFromAChosenPhoneOrTheHandedOne() {
        DeviceCloneTemplateActivity t = list(null);
        t.findViewById(R.id.tv_create_template).performClick();
        // The picker dialog loads its phones over the network, so the test waits until its list
        // exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.rv_devices) != null);
        RecyclerView phones = dialog().findViewById(R.id.rv_devices);
        row(phones, 0).performClick();
        // The first confirm takes the chosen phone to the name step; the second, with the name
        // still empty, only shows the inputTemplateName toast.
        dialog().findViewById(R.id.tv_confirm).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(t.getString(R.string.inputTemplateName), toast());
        ((EditText) dialog().findViewById(R.id.et_template_name)).setText("Mine");
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rowText(t, 0).contains("Mine|" + t.getString(R.string.creating)));
        // A new template starts with status 1 in the backend and shows as creating in row 0.
        assertEquals(1, template("Mine").status);

        // Registering phone 12 with DeviceManager lets a list opened with userPhoneId 12 name that
        // phone on its create button and go straight to the name field.
        InstancePhoneRes.InstancePhone p = new Gson().fromJson("{\"userPhoneId\":12,\"phoneName\":\"Phone 12\"}", InstancePhoneRes.InstancePhone.class);
        DeviceManager.getInstance().addKnownDevices(List.of(p));
        DeviceCloneTemplateActivity withPhone = list(new Intent(t, DeviceCloneTemplateActivity.class).putExtra("userPhoneId", 12L));
        assertEquals("Use template (Phone 12)", text(withPhone.getWindow().getDecorView(), R.id.tv_create_template));
        withPhone.findViewById(R.id.tv_create_template).performClick();
        ((EditText) dialog().findViewById(R.id.et_template_name)).setText("From 12");
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rowText(withPhone, 0).contains("From 12|" + t.getString(R.string.creating)));
    }
}
