/*
 * Drives LoginDeviceManagerActivity under Robolectric against the backend object from TestBase.
 * Each test stores a login token and shapes user 1's device list before building the activity,
 * then waits for the list to load before reading rows. One test covers ordering, the
 * current-device row and a confirmed delete; the other covers an empty list.
 */
package com.smart.oem.client.syssetting;

import static com.smart.oem.client.group.GroupsTest.confirm;
import static com.smart.oem.client.group.GroupsTest.row;
import static com.smart.oem.client.group.GroupsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.MineRoutes;
import config.AppConfig;
import util.ToastUtils;

public class LoginDevicesTest extends TestBase {

    /**
     * Casts unchecked, so the view must be a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void thisDeviceFirstAndAnotherDeletedAfterTheConfirm() {
        AppConfig.saveToken(backend.account.login("13800000000"));
        // Pins the secure ANDROID_ID for this run before the next line registers a login for user
        // 1 under getAndroidUid().
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        backend.mine.loggedIn(1, ToastUtils.getAndroidUid(), "Robo", "SMS code login");
        List<MineRoutes.LoginDevice> devices = backend.mine.devices(1);
        // Moves the first stored entry to the end; the rows below still expect this phone first.
        devices.add(devices.remove(0));
        LoginDeviceManagerActivity ldm = Robolectric.buildActivity(LoginDeviceManagerActivity.class).setup().get();
        waitFor(() -> ldm.deviceList.size() == 3);
        assertEquals("Robo", text(row(ldm, R.id.data_rv, 0, R.id.name_tv)));
        assertTrue(text(row(ldm, R.id.data_rv, 0, R.id.date_tv)).endsWith(" SMS code login"));
        assertEquals(View.VISIBLE, row(ldm, R.id.data_rv, 0, R.id.cur_device_tv).getVisibility());
        assertEquals(View.GONE, row(ldm, R.id.data_rv, 0, R.id.device_delete_iv).getVisibility());
        assertEquals("iPad Air", text(row(ldm, R.id.data_rv, 1, R.id.name_tv)));
        assertEquals("Pixel 7", text(row(ldm, R.id.data_rv, 2, R.id.name_tv)));

        // Deleting takes the tap and then confirm(); the final check reads the backend's own list,
        // so the removal must reach the backend, not just the screen.
        tap(row(ldm, R.id.data_rv, 1, R.id.device_delete_iv));
        confirm();
        waitFor(() -> ldm.deviceList.size() == 2);
        assertEquals("Pixel 7", text(row(ldm, R.id.data_rv, 1, R.id.name_tv)));
        assertTrue(devices.stream().noneMatch(d -> d.name.equals("iPad Air")));
    }

    @Test
    public void noDevicesShowsTheEmptyText() {
        AppConfig.saveToken(backend.account.login("13800000000"));
        backend.mine.devices(1).clear();
        LoginDeviceManagerActivity ldm = Robolectric.buildActivity(LoginDeviceManagerActivity.class).setup().get();
        // With no data the adapter counts the empty layout as its one item, so a count of 1 means
        // the empty view is in place.
        waitFor(() -> ldm.deviceAdapter.getEmptyLayout() != null && ldm.deviceAdapter.getItemCount() == 1);
        assertEquals(ldm.getString(R.string.logLoginDevice), text(ldm.deviceAdapter.getEmptyLayout().findViewById(R.id.tv_empty)));
    }
}
