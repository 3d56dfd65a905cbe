/*
 * Maps a message link's path to one of five screens and opens it from the given activity; matching
 * is exact, case-sensitive string equality.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.smart.oem.client.coupon.MyCouponActivity;
import com.smart.oem.client.group.GroupManagementActivity;
import com.smart.oem.client.message.MessageMainActivity;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.syssetting.LoginDeviceManagerActivity;

/**
 * Opens the in-app screen that a message link's path names; an unknown path does nothing.
 */
public class JumpHelper {

    public static void jump(Activity activity, String path) {
        // Left unset only on the return branch, so it is always assigned before startActivity.
        Class<?> target;
        // The literal comes first in each equals call, so a null path simply falls through to the
        // final return.
        if ("/coupon".equals(path)) {
            target = MyCouponActivity.class;
        } else if ("/renew".equals(path)) {
            target = RenewDeviceActivity.class;
        } else if ("/message".equals(path)) {
            target = MessageMainActivity.class;
        } else if ("/group".equals(path)) {
            target = GroupManagementActivity.class;
        } else if ("/login-device".equals(path)) {
            target = LoginDeviceManagerActivity.class;
        } else {
            return;
        }
        // Starts the screen on top of the caller's task, so the activity passed in must still be
        // live.
        activity.startActivity(new Intent(activity, target));
    }
}
