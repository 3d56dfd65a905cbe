/*
 * Exercises MainActivity against the test backend: the bottom tabs and their look, the group
 * drawer, the guide redirect, back handling, EventBus codes 6001 and 6666, the network receiver,
 * the mine tab's entries and an expired token. Most tests go through home(), which logs in and
 * sets the guide flag before the activity is built. Helpers from LoginActivityTest and TestBase
 * tap views, read toasts and wait for answers that arrive on network threads.
 */
package com.smart.oem.client;

import static com.smart.oem.client.login.LoginActivityTest.started;
import static com.smart.oem.client.login.LoginActivityTest.tap;
import static com.smart.oem.client.login.LoginActivityTest.text;
import static com.smart.oem.client.login.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.group.GroupManagementActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.message.MessageMainActivity;
import com.smart.oem.client.order.OrderRecordActivity;
import com.smart.oem.client.syssetting.LoginDeviceManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import config.AppConfig;
import utils.PreferencesHelper;

public class MainActivityTest extends TestBase {

    /**
     * The token and the guide flag must be saved before setup(), because creating the activity
     * reads them; with guideSkipped false the new activity starts GuideActivity, as
     * theGuideOpensUntilItWasSkipped checks.
     */
    private MainActivity home(boolean guideSkipped) {
        AppConfig.saveToken(backend.account.login("13800000000"));
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("1", guideSkipped);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tabs are fragments added under fixed tags, so tests find them by tag; a tab never added
     * gives null.
     */
    private static Fragment tab(MainActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Sends a full down/up back key pair through the decor view, so the window's own key handling
     * decides what back does, then idles to run whatever the press posted.
     */
    private static void pressBack(MainActivity a) {
        View root = a.getWindow().getDecorView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchAndEvent6001BringsTheCloudTabBack() {
        MainActivity a = home(true);
        assertTrue(tab(a, "cloudFragment").isVisible());
        tap(a, R.id.main_index_mine);
        // The 300 ms idle lets delayed work from the tab switch run before visibility, alpha and
        // icons are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tab(a, "mineFragment").isVisible());
        assertFalse(tab(a, "cloudFragment").isVisible());
        assertEquals(1f, a.findViewById(R.id.main_index_mine_tv).getAlpha(), 0.01f);
        assertEquals(0f, a.findViewById(R.id.main_index_cloud_tv).getAlpha(), 0.01f);
        // The selected tab's icon is checked by the resource it was created from, and the bar's
        // background colour is checked right after.
        assertEquals(R.mipmap.tab_btn_wd, shadowOf(((ImageView) a.findViewById(R.id.main_index_mine_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.color_FFF0F0F0), ((ColorDrawable) a.findViewById(R.id.ll_bottom).getBackground()).getColor());
        // Event code 6001 on the default bus must switch back to the cloud tab and restore its
        // label's alpha.
        EventBus.getDefault().post(new EventMessage<>(6001, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tab(a, "cloudFragment").isVisible());
        assertFalse(tab(a, "mineFragment").isVisible());
        assertEquals(1f, a.findViewById(R.id.main_index_cloud_tv).getAlpha(), 0.01f);

        // recreated on the mine tab, the bar shows that tab and the cloud tab still switches
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get(), R.id.main_index_mine);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // recreate() runs the save and restore cycle; the restored activity must show the mine
        // tab, not fall back to cloud, and still switch tabs.
        MainActivity r = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tab(r, "mineFragment").isVisible());
        assertEquals(R.mipmap.tab_btn_wd, shadowOf(((ImageView) r.findViewById(R.id.main_index_mine_iv)).getDrawable()).getCreatedFromResId());
        tap(r, R.id.main_index_cloud);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tab(r, "cloudFragment").isVisible());
    }

    @Test
    public void theDrawerListsTheGroupsAPickFiltersAndGroupManagerReloadsIt() {
        MainActivity a = home(true);
        RecyclerView rows = a.findViewById(R.id.group_manager_rv);
        // The groups load from the backend on another thread; more than one row means a real group
        // follows the all-devices row.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        a.openDrawer();
        // Measuring and laying out by hand gives the list a size, so view holders exist for
        // positions 0 and 1 under Robolectric.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 2000);
        // Row 0 reads the allDevice text, a space and the user's phone count from the backend,
        // e.g. 3 phones gives that text followed by " 3".
        int phones = backend.phones.phonesOf(backend.account.userId("13800000000")).size();
        assertEquals(a.getString(R.string.allDevice) + " " + phones,
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_item_tv)).getText().toString());
        String group = ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.group_item_tv)).getText().toString();
        // Picking a group closes the drawer and puts the group's name into the filter label
        // index_group_all.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(((DrawerLayout) a.findViewById(R.id.drawerlayout)).isOpen());
        assertEquals(group, text(a, R.id.index_group_all));

        tap(a, R.id.main_index_mine);
        tap(a, R.id.group_manager_tv);
        // Group management starts for result with request code 300; answering with code 303 must
        // reload the group list to the adapter's size and return to the cloud tab.
        ShadowActivity.IntentForResult manager = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GroupManagementActivity.class.getName(), manager.intent.getComponent().getClassName());
        assertEquals(300, manager.requestCode);
        shadowOf(a).receiveResult(manager.intent, 303, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(rows.getAdapter().getItemCount(), a.getGroupList().size());
        assertTrue(tab(a, "cloudFragment").isVisible());
    }

    @Test
    public void theGuideOpensUntilItWasSkipped() {
        // With the flag false, the first activity started is GuideActivity; with it true, nothing
        // is started at creation.
        assertEquals(GuideActivity.class.getName(), shadowOf(home(false)).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home(true)).getNextStartedActivity());
    }

    @Test
    public void backAsksToTapAgainThenLeavesAndTheSearchBarTakesItFirst() {
        MainActivity a = home(true);
        // The search entry sits in the more menu's popup, found as the application's latest popup
        // window.
        tap(a, R.id.index_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_search).getVisibility());
        // The first back press only hides the search bar. The second shows the tapAgainQuit toast
        // and keeps the screen, and the third finishes it.
        pressBack(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, a.findViewById(R.id.fl_search).getVisibility());
        pressBack(a);
        assertEquals(a.getString(R.string.tapAgainQuit), toast());
        assertFalse(a.isFinishing());
        pressBack(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void event6666ShowsTheCustomerServiceImage() {
        AppConfig.saveToken(backend.account.login("13800000000"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = home.get();
        // the transfer screen over home posts it
        home.pause().stop();
        EventBus.getDefault().post(new EventMessage<>(6666, "/sdcard/qr.png"));
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag and must carry the posted path as the argument
        // "url".
        DialogFragment dialog = (DialogFragment) tab(a, "WeChatCustomDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("/sdcard/qr.png", dialog.requireArguments().getString("url"));
    }

    @Test
    public void theReceiverKeepsTheNetworkState() {
        MainActivity a = home(true);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Constant.NetWorkState is static, so it outlives the activity. A null active network must
        // make the receiver store 0, and a connected Wi-Fi network must make it store 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Constant.NetWorkState);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Constant.NetWorkState);
    }

    @Test
    public void theMineTabOpensItsScreensSwitchesAccountAndLogsOut() {
        MainActivity a = home(true);
        tap(a, R.id.main_index_mine);
        // entries and screens are parallel arrays: tapping entries[i] must start screens[i].
        int[] entries = {R.id.tv_message, R.id.tv_login_device, R.id.tv_coupon, R.id.tv_order_record};
        Class<?>[] screens = {MessageMainActivity.class, LoginDeviceManagerActivity.class, MyCouponActivity.class, OrderRecordActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(a, entries[i]);
            assertEquals(screens[i].getName(), started(a));
        }
        // Constant.switchAccount is static and outlives a test, so it is cleared first. Result
        // code 10008 from the login screen, opened with from "AccountManage", must set it.
        Constant.switchAccount = false;
        tap(a, R.id.tv_switch_account);
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("AccountManage", login.intent.getStringExtra("from"));
        shadowOf(a).receiveResult(login.intent, 10008, null);
        assertTrue(Constant.switchAccount);
        // Logout clears the token and finishes home; LoginActivity is read from the application's
        // shadow because that is where its start is recorded.
        tap(a, R.id.tv_logout);
        assertFalse(AppConfig.isLogin());
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenLeadsToLogin() {
        // With a token the backend rejects, home finishes and opens login. waitFor is needed
        // because the rejection comes back on a network thread.
        AppConfig.saveToken("expired");
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("1", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(a::isFinishing);
        assertFalse(AppConfig.isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
