/*
 * Covers the single-phone manage screen. It checks the header and status overlay, rename and copy,
 * and the carousel of functions, including how that carousel depends on the phone's state, trial
 * limits and a switch config. It also checks the screens each function opens, expiry, location
 * events and permission results. open maps a token to the seeded user, loads the phone list
 * through CloudViewModule and starts ManagerDeviceActivity for one userPhoneId. Every controller
 * started is destroyed after the test and the ConnectionManager singleton is stopped, so no screen
 * or connection carries over. Tests reopen the screen several times, and each call replaces the
 * activity field that the helpers read.
 */
package com.smart.oem.client.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.author.AuthorDetailActivity;
import com.smart.oem.client.author.AuthorPhoneActivity;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.clone.DeviceCloneMainActivity;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.UpgradeDeviceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.PhoneRoutes;
import config.AppConfig;
import connection.ConnectionManager;
import connection.RemotePhoneActivity;
import data.RepositoryProvider;

public class ManagerDeviceActivityTest extends TestBase {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The screen most recently opened; text, tap, functions and the started-intent helpers all
     * read this one.
     */
    private ManagerDeviceActivity activity;

    /** Logs the seeded user in, loads the phones as the list does, and opens the manage screen of phone id. */
    private void open(long id) {
        // Maps a fixed token to the seeded user on the backend, so the saved token is accepted
        // without a login call.
        backend.tokens.put("manage-test", PhoneRoutes.USER);
        AppConfig.saveToken("manage-test");
        CloudViewModule list = new CloudViewModule(RuntimeEnvironment.getApplication(), RepositoryProvider.getRepository());
        // Waits for the list answer so the phones are loaded before the manage screen looks its
        // phone up.
        list.getInstanceList(1, -1);
        waitFor(() -> list.instancePhoneData.getValue() != null);
        activity = start(ManagerDeviceActivity.class, new Intent().putExtra("userPhoneId", id));
    }

    private <A extends android.app.Activity> A start(Class<A> type, Intent intent) {
        // setup runs create, start and resume, and idling then runs the work they posted before
        // the test inspects the screen.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // The connection is a singleton that gpsEventSendsTheLocation starts; stopping it keeps
        // later tests from seeing a live connection.
        ConnectionManager.getInstance().stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private List<String> functions() {
        List<String> labels = new ArrayList<>();
        RecyclerView carousel = activity.findViewById(R.id.control_vp);
        // Counts only the carousel's attached children, so it lists what is laid out, which here
        // is all twelve functions of a full phone.
        for (int i = 0; i < carousel.getChildCount(); i++) {
            labels.add(((TextView) carousel.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return labels;
    }

    private void tapFunction(String label) {
        RecyclerView carousel = activity.findViewById(R.id.control_vp);
        // Finds the child by the label's position among the attached children. An absent label
        // gives index -1, getChildAt returns null, and the click throws.
        carousel.getChildAt(functions().indexOf(label)).performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Matches exact text, depth-first. An EditText is also a TextView, so the rename input is
        // found by its current text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button of the dialog in front that shows text. */
    private static void tapDialog(String text) {
        // The latest dialog must hold a view with exactly that text, or the tap throws.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void waitForToast(String text) {
        // Checks only the latest toast, so an older toast with the same text does not count once a
        // newer one has appeared.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private ShadowActivity.IntentForResult nextForResult() {
        // A one-element array lets the lambda keep the intent it polled, since a lambda can't
        // assign a local variable. Each poll takes the next started activity from the shadow's
        // record.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private Intent next() {
        return nextForResult().intent;
    }

    /**
     * Target screens get the phone as a one-element list in userPhoneIds.
     */
    private static void assertOpens(Intent intent, Class<?> type, long userPhoneId) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(userPhoneId), intent.getSerializableExtra("userPhoneIds"));
    }

    @Test
    public void headerShowsThePhoneAndRefreshRereadsIt() {
        open(12);
        assertEquals("Phone 12", text(R.id.adapter_modify_name_tv));
        assertEquals("CP10012", text(R.id.adapter_device_no_tv));
        // The time-left text only has to be non-empty, since its value depends on the clock.
        assertFalse(text(R.id.adapter_time_left_tv).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.device_statue_llyt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adapter_img).getVisibility());

        // After online status 1 is set in DeviceManager's state, refreshing shows the overlay with
        // Offline.
        DeviceManager.getInstance().getDeviceState(12).setOnlineStatus(1);
        tap(R.id.tv_right);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_statue_llyt).getVisibility());
        assertEquals("Offline", text(R.id.device_statue_tv));
    }

    @Test
    public void statusOverlayFollowsThePhonesState() {
        // Each pair is a phone id and its expected overlay text; each open replaces the screen.
        String[][] cases = {{"8", "Under maintenance"}, {"9", "Offline"}, {"10", "Cloning"}, {"11", "Transferring"}};
        for (String[] c : cases) {
            open(Long.parseLong(c[0]));
            assertEquals(c[1], text(R.id.device_statue_tv));
        }
        // maintainStatus 2 on a healthy phone gives the Changing device text.
        backend.phones.phone(PhoneRoutes.USER, 13).maintainStatus = 2;
        open(13);
        assertEquals("Changing device", text(R.id.device_statue_tv));
    }

    @Test
    public void unknownPhoneShowsDataError() {
        // Id 999 is not among the loaded phones, so the screen shows Data error and builds no
        // functions.
        open(999);
        waitForToast("Data error");
        assertTrue(functions().isEmpty());
    }

    @Test
    public void copyPutsTheNumberOnTheClipboard() {
        open(12);
        tap(R.id.adapter_device_no_llty);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CP10012", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("Device number copied");
    }

    @Test
    public void renameRenamesOnTheBackendAndReturns200() {
        open(12);
        // The rename dialog's input is prefilled with the current name. Confirming saves the new
        // name on the backend, updates the header and sets result 200 for the opener.
        tap(R.id.adapter_modify_name_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) find(dialog.getWindow().getDecorView(), "Phone 12");
        input.setText("Work phone");
        confirm();
        waitFor(() -> text(R.id.adapter_modify_name_tv).equals("Work phone"));
        assertEquals("Work phone", backend.phones.phone(PhoneRoutes.USER, 12).phoneName);
        assertEquals(200, shadowOf(activity).getResultCode());
        waitForToast("Renamed");
    }

    @Test
    public void renameRefusesABlankNameAndAPhoneInError() {
        open(12);
        tap(R.id.adapter_modify_name_tv);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Phone 12")).setText(" ");
        // A single space is refused with the length rule, and the name stays as it was.
        confirm();
        waitForToast("The name must have 1 to 20 characters");
        assertEquals("Phone 12", text(R.id.adapter_modify_name_tv));

        open(8);
        // Keeping the latest dialog proves that a phone in error gets a toast and no new rename
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(R.id.adapter_modify_name_tv);
        waitForToast("The device is abnormal and cannot be renamed now");
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void functionsFollowThePhonesStateAndTheSwitchConfig() {
        open(12);
        // A healthy phone has all twelve functions, in this order.
        assertEquals(Arrays.asList("Enter", "Renew", "Upgrade", "New device", "Screenshot", "Reboot", "Reset",
                "Root switch", "Authorize", "Change cloud phone", "Transfer device", "One-click clone"), functions());
        // a phone under maintenance can only be renewed or changed
        open(8);
        assertEquals(Arrays.asList("Renew", "Change cloud phone"), functions());
        // granted: no change of phone; authorised to me: no grant, transfer or change either
        open(7);
        // the switch config's answer drops it
        waitFor(() -> !functions().contains("Change cloud phone"));
        // Phone 6 is authorised to me, so Authorize and Transfer device are left out.
        open(6);
        assertFalse(functions().contains("Authorize"));
        assertFalse(functions().contains("Transfer device"));

        // Turning the replace switch off on the backend removes Change cloud phone even from phone
        // 12, leaving 11 functions once the config answer arrives.
        backend.phones.config.put("device.phone.replace.switch", 0);
        open(12);
        waitFor(() -> !functions().contains("Change cloud phone"));
        assertEquals(11, functions().size());
    }

    @Test
    public void enterOpensTheRemotePhone() {
        open(12);
        // Tapping the phone item opens the remote screen with the id and name, and the Enter
        // function does the same.
        tap(R.id.ll_phone_item);
        Intent remote = next();
        assertEquals(RemotePhoneActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals(12, remote.getLongExtra("userPhoneId", 0));
        assertEquals("Phone 12", remote.getStringExtra("phoneName"));

        tapFunction("Enter");
        assertEquals(RemotePhoneActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void enterShowsTheErrorOrTheExpiryNoticeFirst() {
        // Phone 8 is under maintenance, so entering shows a toast and opens nothing.
        open(8);
        tap(R.id.ll_phone_item);
        waitForToast("Device under maintenance, try again later");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // phone 5 has 5 hours left
        open(5);
        tap(R.id.ll_phone_item);
        // Entering phone 5 first shows a notice, and Not now goes on to the remote screen.
        tapDialog("Not now");
        assertEquals(5, next().getLongExtra("userPhoneId", 0));
    }

    @Test
    public void rebootResetRootAndScreenshotReachTheBackend() {
        PhoneRoutes.Phone phone = backend.phones.phone(PhoneRoutes.USER, 12);
        open(12);
        // Each of these functions asks for confirmation first, so confirm is needed before the
        // backend sees the call.
        tapFunction("Reboot");
        confirm();
        waitForToast("Done");
        assertEquals(1, phone.reboots);

        // The root function's label toggles between Close root and Open root, and the backend's
        // rootStatus follows it.
        tapFunction("Root switch");
        confirm();
        waitFor(() -> functions().contains("Close root"));
        assertEquals(1, phone.rootStatus);
        waitForToast("Root mode switched");
        tapFunction("Close root");
        confirm();
        waitFor(() -> functions().contains("Open root"));
        assertEquals(0, phone.rootStatus);

        phone.rootStatus = 1;
        // Clearing the toast record keeps the earlier Done toast from satisfying the wait below.
        ShadowToast.reset();
        tapFunction("Reset");
        confirm();
        waitForToast("Done");
        assertEquals(0, phone.rootStatus);

        // With no URL stored, a screenshot must create one on the backend and copy it to the
        // DeviceManager entry for phone 12.
        phone.screenShotUrl = null;
        tapFunction("Screenshot");
        waitForToast("Screenshot taken");
        assertNotNull(phone.screenShotUrl);
        assertEquals(phone.screenShotUrl, DeviceManager.getInstance().getDevice(12).getScreenShotUrl());
    }

    @Test
    public void functionsOpenTheirScreens() {
        open(12);
        tapFunction("Renew");
        Intent renew = next();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        // Renew gets the instance number as instanceNo rather than the id list.
        assertEquals("CP10012", renew.getStringExtra("instanceNo"));
        tapFunction("Upgrade");
        assertOpens(next(), UpgradeDeviceActivity.class, 12);
        tapFunction("New device");
        assertOpens(next(), SetNewDeviceActivity.class, 12);
        tapFunction("One-click clone");
        assertOpens(next(), DeviceCloneMainActivity.class, 12);
        tapFunction("Authorize");
        assertOpens(next(), AuthorPhoneActivity.class, 12);
        tapFunction("Change cloud phone");
        ShadowActivity.IntentForResult change = nextForResult();
        assertOpens(change.intent, ChangeCloudPhoneActivity.class, 12);
        // Change and transfer both use request code 11111, so a single result path serves both.
        assertEquals(11111, change.requestCode);
        tapFunction("Transfer device");
        ShadowActivity.IntentForResult transfer = nextForResult();
        assertOpens(transfer.intent, DeviceTransferActivity.class, 12);
        assertEquals(11111, transfer.requestCode);

        // 3344 from either closes this screen
        shadowOf(activity).receiveResult(transfer.intent, 3344, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transferIsRefusedWhenTheCheckFails() {
        open(12);
        // The status is set after opening, so the function is still offered and the refusal comes
        // from the check made on tap.
        backend.phones.phone(PhoneRoutes.USER, 12).maintainStatus = 1;
        tapFunction("Transfer device");
        waitForToast("Phone 12 is busy and can't be transferred now");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void targetScreensShowTheirTitleAndPhones() {
        open(12);
        tapFunction("Upgrade");
        // The upgrade screen is built from the started intent to check that it shows the phone's
        // name and number, separated by two spaces.
        UpgradeDeviceActivity upgrade = start(UpgradeDeviceActivity.class, next());
        assertEquals("Upgrade", ((TextView) upgrade.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Phone 12  CP10012", ((TextView) upgrade.findViewById(R.id.tv_phones)).getText().toString());
        upgrade.findViewById(R.id.image_back).performClick();
        assertTrue(upgrade.isFinishing());

        // a granted phone opens its grant
        open(7);
        // For phone 7, Authorize opens AuthorDetailActivity, which shows the phone name, the
        // account it was granted to and the permission.
        tapFunction("Authorize");
        Intent intent = next();
        assertEquals(AuthorDetailActivity.class.getName(), intent.getComponent().getClassName());
        AuthorDetailActivity detail = start(AuthorDetailActivity.class, intent);
        assertEquals("Phone 7", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("13900000000", ((TextView) detail.findViewById(R.id.account_tv)).getText().toString());
        assertEquals("Control", ((TextView) detail.findViewById(R.id.authorized_permissions_tv)).getText().toString());
    }

    @Test
    public void trialLimitsOfferRenewalInstead() {
        // phone 1 is a trial phone limited in 4, 9, 10, 11 and 13
        open(1);
        // Each limited function shows the trial dialog, and declining opens nothing.
        for (String limited : new String[]{"New device", "Change cloud phone", "Transfer device", "One-click clone"}) {
            tapFunction(limited);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    "Trial devices cannot use this. Renew the device first."));
            tapDialog("Let me think");
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Renew in the same dialog opens the renew screen for CP10001 and closes this one.
        tapFunction("Authorize");
        tapDialog("Renew");
        Intent renew = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenewSingleDeviceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("CP10001", renew.getStringExtra("instanceNo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWhenTheTimeRunsOutAlsoWithoutAScreenshot() {
        PhoneRoutes.Phone phone = backend.phones.phone(PhoneRoutes.USER, 12);
        phone.screenShotUrl = null;
        // With no screenshot and expiry two seconds ahead, the screen starts with both the
        // screenshot rechecks and the expiry check to run.
        phone.expireTime = System.currentTimeMillis() + 2_000;
        open(12);
        // the screenshot rechecks leave the expiry timer in place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds in, past the expiry time, the screen is still open and the expiry task is
        // still posted; it must have closed within 63 seconds.
        assertTrue(activity.handler.hasCallbacks(activity.expireCheckTask));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsEventSendsTheLocation() {
        open(12);
        // A type 0 event carrying a location is sent to the phone. Without a started connection it
        // fails, and after start it succeeds.
        EventBus.getDefault().post(new EventMessage<>(0, new LatLngBean(113.9f, 22.5f)));
        waitForToast("Failed to set location");
        ConnectionManager.getInstance().start(activity, 12, "Phone 12", "token");
        EventBus.getDefault().post(new EventMessage<>(0, new LatLngBean(113.9f, 22.5f)));
        waitForToast("Location set");
    }

    @Test
    public void refusedPermissionsOfferTheSettings() {
        open(12);
        // A granted result and an empty, cancelled result both leave no dialog.
        activity.onRequestPermissionsResult(703, new String[]{"storage"}, new int[]{PackageManager.PERMISSION_GRANTED});
        // a cancelled request has no results
        activity.onRequestPermissionsResult(703, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // A storage denial on request 703 offers settings, and confirming opens the app's details
        // settings.
        activity.onRequestPermissionsResult(703, new String[]{"storage"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Storage permission is not granted. Please allow it in settings."));
        confirm();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Any other request code gets the general permission message.
        activity.onRequestPermissionsResult(1, new String[]{"camera"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "A permission is needed. Please allow it in settings."));
    }
}
