/*
 * Tests group management and batch operations on phones. It covers adding, renaming and deleting
 * groups, the name rules and single-edit mode, running reboot and reset on a mixed selection, and
 * moving phones between groups. The seeded user's home screen is opened first because it loads the
 * phones and groups into DeviceCache, which GroupManagementActivity, GroupOperationActivity and
 * ChooseGroupActivity then read. Each change is checked on both sides: in the backend's groups and
 * phones, and in the adapters or the cache. Results are passed back to earlier screens with
 * receiveResult, as the system would.
 */
package com.smart.oem.client.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.TestBase;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.group.bean.GroupManagementBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.PhoneRoutes;
import cache.DeviceCache;
import config.AppConfig;

public class GroupsTest extends TestBase {

    /** Home of the seeded user, with phones and groups loaded. */
    private MainActivity home() {
        // Logs the first seeded account in, then waits until the group list holds four entries so
        // that later screens read a loaded list.
        AppConfig.saveToken(backend.account.login("13800000000"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getGroupList().size() == 4);
        return main;
    }

    /** Taps after the fast-click guard's delay, then lays out. */
    public static void tap(View view) {
        // The one-second idle gets past the fast-click guard, so two quick taps on the same view
        // are not merged into one. The 100 ms afterwards lets the click's posted work and layout
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A view of the laid-out row at position (the row itself for viewId 0). */
    public static View row(Activity activity, int recyclerId, int position, int viewId) {
        // Keeps idling in 100 ms steps until the holder exists, since a row scrolled into view
        // binds only after layout.
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // 0 can stand for the whole row because resource ids are never 0.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    /** The first EditText under v, or null. */
    public static EditText input(View v) {
        // Depth-first, so the first EditText in child order wins; the add dialog is expected to
        // hold exactly one.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Clicks the positive button of the latest dialog, which must be an appcompat AlertDialog,
     * then runs what the click posted.
     */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the names from the adapter rows as shown, in adapter order.
     */
    private static List<String> names(GroupManagementActivity gma) {
        List<String> names = new ArrayList<>();
        for (GroupManagementBean bean : gma.adapter.getData()) {
            names.add(bean.getListBean().getGroupName());
        }
        return names;
    }

    /**
     * Reads user 1's groups straight from the backend, in its stored order.
     */
    private List<String> backendNames() {
        List<String> names = new ArrayList<>();
        for (PhoneRoutes.Group g : backend.phones.groupsOf(1)) {
            names.add(g.groupName);
        }
        return names;
    }

    /**
     * The activity started from home is only recorded by the shadow, so it is built by hand from
     * the captured intent.
     */
    private GroupManagementActivity openManager(MainActivity main) {
        main.findViewById(R.id.group_manager_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GroupManagementActivity.class, intent).setup().get();
    }

    @Test
    public void manageGroupsAddRenameDeleteAndHomeFollows() {
        MainActivity main = home();
        GroupManagementActivity gma = openManager(main);
        // The manager lists only the user's own two groups, not all four entries of the home list.
        assertEquals(List.of("Games", "Office"), names(gma));

        // The add dialog takes "Music", and the new group is appended last on the backend.
        tap(gma.findViewById(R.id.tv_right));
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Music");
        confirm();
        waitFor(() -> names(gma).contains("Music"));
        assertEquals(gma.getString(R.string.operationSuccessTips), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Games", "Office", "Music"), backendNames());

        // The first tap on the edit icon opens the row for editing and the second saves it, so row
        // 0 is renamed from Games to Play.
        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        ((EditText) row(gma, R.id.rv_group, 0, R.id.et_group_name)).setText("Play");
        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        waitFor(() -> backendNames().contains("Play"));
        waitFor(() -> !gma.adapter.getData().get(0).isEdit());
        assertEquals("Play", names(gma).get(0));

        // Row 1, Office, is deleted after confirming, which leaves Play and Music.
        tap(row(gma, R.id.rv_group, 1, R.id.img_delete_group));
        confirm();
        waitFor(() -> !names(gma).contains("Office"));
        assertEquals(List.of("Play", "Music"), backendNames());

        // Passes the manager's own result code back to home, which must reload its groups: the
        // renamed and added groups appear and the deleted one is gone.
        shadowOf(main).receiveResult(new Intent(main, GroupManagementActivity.class), shadowOf(gma).getResultCode(), null);
        List<String> drawer = new ArrayList<>();
        for (GroupListBean.ListBean g : main.getGroupList()) {
            drawer.add(g.getGroupName());
        }
        assertTrue(drawer.containsAll(List.of("Play", "Music")));
        assertFalse(drawer.contains("Office"));
    }

    @Test
    public void groupNameRulesOneEditAtATimeAndLeavingEndsTheEdit() {
        home();
        // Kept as a controller so the test can pause and resume the screen later.
        ActivityController<GroupManagementActivity> c = Robolectric.buildActivity(GroupManagementActivity.class).setup();
        GroupManagementActivity gma = c.get();

        tap(gma.findViewById(R.id.tv_right));
        // Confirming the add dialog with nothing typed is refused with groupNameNotNull.
        confirm();
        assertEquals(gma.getString(R.string.groupNameNotNull), ShadowToast.getTextOfLatestToast());

        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        // While row 0 is being edited, the other rows hide their edit icon and the add button is
        // disabled, so only one group is edited at a time.
        assertEquals(View.GONE, row(gma, R.id.rv_group, 1, R.id.img_edit_group).getVisibility());
        assertFalse(gma.findViewById(R.id.tv_right).isEnabled());
        EditText et = (EditText) row(gma, R.id.rv_group, 0, R.id.et_group_name);
        et.setText("");
        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        assertEquals(gma.getString(R.string.groupNameNotNull), ShadowToast.getTextOfLatestToast());
        // Twenty-one characters, one over the limit, gives groupNameValidErrorTips, and neither
        // refusal changed the backend names.
        et.setText("123456789012345678901");
        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        assertEquals(gma.getString(R.string.groupNameValidErrorTips), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Games", "Office"), backendNames());

        // Pausing ends the edit: the row leaves edit mode and the other controls come back.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(gma.adapter.getData().get(0).isEdit());
        assertTrue(gma.findViewById(R.id.tv_right).isEnabled());
        assertEquals(View.VISIBLE, row(gma, R.id.rv_group, 1, R.id.img_edit_group).getVisibility());

        // deleting another group while one is renamed reloads the rows out of edit mode
        tap(row(gma, R.id.rv_group, 0, R.id.img_edit_group));
        tap(row(gma, R.id.rv_group, 1, R.id.img_delete_group));
        confirm();
        // Only one group is left, and the rows reload out of edit mode, so the add button and the
        // remaining edit icon are available again.
        waitFor(() -> gma.adapter.getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(gma.findViewById(R.id.tv_right).isEnabled());
        assertEquals(View.VISIBLE, row(gma, R.id.rv_group, 0, R.id.img_edit_group).getVisibility());
    }

    @Test
    public void emptyListShowsNoOtherGroup() {
        // Only the All and Default entries are cached, with ids -1 and 0. The manager shows
        // neither, so its list is empty and shows the noOtherGroup empty layout.
        DeviceCache.getInstance().setGroupList(new ArrayList<>(List.of(new GroupListBean.ListBean(-1, "All"), new GroupListBean.ListBean(0, "Default"))));
        GroupManagementActivity gma = Robolectric.buildActivity(GroupManagementActivity.class).setup().get();
        assertTrue(gma.adapter.getData().isEmpty());
        assertEquals(gma.getString(R.string.noOtherGroup), ((android.widget.TextView) gma.adapter.getEmptyLayout().findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * Selects phones by tapping the text1 view of the rows at the given adapter positions.
     */
    private GroupOperationActivity operationWith(int... positions) {
        GroupOperationActivity op = Robolectric.buildActivity(GroupOperationActivity.class).setup().get();
        for (int position : positions) {
            tap(row(op, R.id.rv_device, position, android.R.id.text1));
        }
        return op;
    }

    @Test
    public void batchOperationDropsThePhonesAFunctionCantRunOnAndSaysWhy() {
        home();
        GroupOperationActivity op = operationWith();
        tap(op.findViewById(R.id.tv_reboot));
        // With nothing selected, the operation is refused with a toast.
        assertEquals(op.getString(R.string.noDeviceChosen), ShadowToast.getTextOfLatestToast());

        // phone 2 is healthy, 6 is authorised to me, 10 is being cloned
        tap(row(op, R.id.rv_device, 1, android.R.id.text1));
        tap(row(op, R.id.rv_device, 5, android.R.id.text1));
        tap(row(op, R.id.rv_device, 9, android.R.id.text1));
        // rootStatus 1 on phones 2 and 6 lets the reset below show whether it cleared the status
        // on each phone.
        backend.phones.phone(1, 2).rootStatus = 1;
        backend.phones.phone(1, 6).rootStatus = 1;
        // Reboot skips phone 10 with the reason Abnormal status and runs once on each of the other
        // two.
        tap(op.findViewById(R.id.tv_reboot));
        assertTrue(ShadowToast.showedToast("Some devices cannot do this: Abnormal status"));
        waitFor(() -> backend.phones.phone(1, 2).reboots == 1);
        assertEquals(1, backend.phones.phone(1, 6).reboots);
        assertEquals(0, backend.phones.phone(1, 10).reboots);

        // Reset also skips phone 6, which is authorised to me, so the toast lists both reasons and
        // only phone 2's root status is cleared.
        tap(op.findViewById(R.id.tv_reset));
        assertTrue(ShadowToast.showedToast("Some devices cannot do this: Abnormal status，Authorized to me"));
        waitFor(() -> op.getString(R.string.operationSuccessTips).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.phones.phone(1, 2).rootStatus);
        assertEquals(1, backend.phones.phone(1, 6).rootStatus);

        tap(op.findViewById(R.id.tv_move_group));
        Intent intent = shadowOf(op).getNextStartedActivityForResult().intent;
        assertEquals(ChooseGroupActivity.class.getName(), intent.getComponent().getClassName());
        // All three ids reach the chooser, including those skipped by the other functions. The
        // array is sorted first because its order is not part of the check.
        assertEquals(List.of(2L, 6L, 10L), sorted(intent.getLongArrayExtra("list")));
    }

    /**
     * list.sort(null) sorts by the elements' natural order, ascending here.
     */
    private static List<Long> sorted(long[] ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) {
            list.add(id);
        }
        list.sort(null);
        return list;
    }

    @Test
    public void moveIntoAGroupOnTheStandInAndInTheCache() {
        MainActivity main = home();
        // each group holds all its phones, as many as the drawer counts, not only the loaded pages
        int defaults = main.getGroupList().get(1).getPhoneCnt();
        // Waits until the cached Default group holds as many phones as home counts for it, so the
        // move starts from a complete list.
        waitFor(() -> DeviceCache.getInstance().getGroupList().get(1).getInstancePhones().size() == defaults);
        GroupOperationActivity op = operationWith(1);
        tap(op.findViewById(R.id.tv_move_group));
        Intent intent = shadowOf(op).getNextStartedActivityForResult().intent;
        // The chooser lists three groups: row 0 counts all the default phones and row 2 counts
        // one.
        ChooseGroupActivity cga = Robolectric.buildActivity(ChooseGroupActivity.class, intent).setup().get();
        assertEquals(3, cga.groupAdapter.getData().size());
        assertEquals(defaults + " in total", ((android.widget.TextView) row(cga, R.id.group_data_rv, 0, R.id.group_device_num_tv)).getText().toString());
        assertEquals("1 in total", ((android.widget.TextView) row(cga, R.id.group_data_rv, 2, R.id.group_device_num_tv)).getText().toString());

        // Ticking row 2 and confirming moves phone 2 to group 2, both on the backend and in the
        // cache, where that group's entry at index 3 now holds 2 phones. The chooser returns 303.
        tap(row(cga, R.id.group_data_rv, 2, R.id.activity_selectall_cb));
        tap(cga.findViewById(R.id.activity_choose_group_tv));
        waitFor(cga::isFinishing);
        assertEquals(303, shadowOf(cga).getResultCode());
        assertEquals(2, backend.phones.phone(1, 2).groupId);
        assertEquals(2, DeviceCache.getInstance().getDeviceByUserPhoneId(2).getGroupId());
        assertEquals(2, DeviceCache.getInstance().getGroupList().get(3).getInstancePhones().size());

        // Result 303 closes the operation screen, and home's counts follow: 2 in the entry at
        // index 3 and 1 in the entry at index 2.
        shadowOf(op).receiveResult(intent, 303, null);
        assertTrue(op.isFinishing());
        waitFor(() -> main.getGroupList().get(3).getPhoneCnt() == 2 && main.getGroupList().get(2).getPhoneCnt() == 1);
    }

    @Test
    public void chooseGroupWithNoPhonesCloses() {
        // Started without any phones, the chooser closes at once.
        assertTrue(Robolectric.buildActivity(ChooseGroupActivity.class).setup().get().isFinishing());
    }
}
