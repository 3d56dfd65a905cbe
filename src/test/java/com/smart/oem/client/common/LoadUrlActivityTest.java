/*
 * Drives LoadUrlActivity under Robolectric. Each test opens it with a URL extra, then checks one
 * of three areas: the web view with its title and back button, the toast for an unusable URL, or
 * the JsBridge calls for copying, saving an image and going home. The bridge test depends on call
 * order. The first save has no permission and only triggers a request. The denial is then fed back
 * by hand, and only after the permission is granted does a second save succeed.
 */
package com.smart.oem.client.common;

import static com.smart.oem.client.login.LoginActivityTest.tap;
import static com.smart.oem.client.login.LoginActivityTest.text;
import static com.smart.oem.client.login.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.TestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import jsbridge.JsBridge;

public class LoadUrlActivityTest extends TestBase {

    /**
     * Builds the activity through setup, so create, start and resume have run and the page load
     * has been issued before the caller inspects anything.
     */
    private static LoadUrlActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadUrlActivity.class).putExtra(LoadUrlActivity.PARAM_URL, url);
        return Robolectric.buildActivity(LoadUrlActivity.class, intent).setup().get();
    }

    @Test
    public void thePageLoadsItsTitleShowsAndBackWalksTheHistoryThenCloses() {
        LoadUrlActivity a = open("https://example.com/a");
        WebView web = a.findViewById(R.id.web_view);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());
        // The shadow web view runs no real page, so the test calls the chrome client's title
        // callback itself, as a loaded page would.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        assertEquals("Page A", text(a, R.id.tv_title));
        // Two pushed entries give the shadow a history. The test expects the first back tap to
        // call goBack once and keep the screen open, and the second tap to finish the activity.
        shadowOf(web).pushEntryToHistory("https://example.com/a");
        shadowOf(web).pushEntryToHistory("https://example.com/b");
        tap(a, R.id.image_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        tap(a, R.id.image_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBlankUrlShowsEmptyUrl() {
        // The string "undefined" is passed as the URL, and the test expects it to be refused like
        // a blank one, with the emptyUrl toast.
        LoadUrlActivity a = open("undefined");
        assertEquals(a.getString(R.string.emptyUrl), toast());
    }

    @Test
    public void theBridgeCopiesSavesAfterThePermissionAndGoesHome() throws Exception {
        LoadUrlActivity a = open("https://example.com/a");
        // The bridge is built with no reference to the activity, yet its calls are expected to act
        // on the screen opened above, which must still be alive.
        JsBridge bridge = new JsBridge();
        bridge.copyLink("https://example.com/share");
        assertEquals(a.getString(R.string.linkCopied), toast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/share", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // A 4x4 ARGB bitmap, compressed to PNG and Base64 encoded, gives saveImage a small, valid
        // image string.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        bridge.saveImage(image);
        // Without the storage permission the first save only requests it, with request code 703,
        // and the test reuses that code when answering.
        assertEquals(703, shadowOf(a).getLastRequestedPermission().requestCode);
        // a phone refuses at once a permission that the manifest doesn't declare
        assertTrue(Arrays.asList(a.getPackageManager().getPackageInfo(a.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // No system prompt appears under Robolectric, so the denial is delivered by calling the
        // result callback directly. It must bring up a dialog whose message is
        // storagePermissionNoGrantText.
        a.onRequestPermissionsResult(703, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.storagePermissionNoGrantText), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Granting on the application shadow makes the next permission check pass, so the same
        // image string is saved this time and the picSaved toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.saveImage(image);
        assertEquals(a.getString(R.string.picSaved), toast());

        bridge.backToHome();
        // Idling the main looper runs whatever backToHome posted, and only then is the activity
        // expected to be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
