/*
 * Shows a web page whose address, title and title-bar visibility come from the launching Intent,
 * and reacts to bus messages that copy a link, save a Base64 image to the gallery or return to the
 * main screen. initData sets everything up once: it registers with EventBus, loads the page, hooks
 * back navigation and exposes a JsBridge object to page scripts under the name "clientApp". Back
 * presses walk the WebView history before closing the activity. Saving an image needs storage
 * permission, and the request code sent in onReceiveMsg must match the one checked in
 * onRequestPermissionsResult.
 */
package com.smart.oem.client.common;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.views.webview.CommonWebView;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import app.base.BaseActivity;
import databinding.ActivityLoadUrlBinding;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.BitmapUtils;
import utils.PermissionUtils;
import util.ToastUtils;

import jsbridge.JsBridge;

public class LoadUrlActivity extends BaseActivity<ActivityLoadUrlBinding, BaseViewModelImpl> {
    /**
     * Intent extra keys read in initData; callers must build the Intent with these constants so
     * the lookups match.
     */
    public static final String PARAM_URL = "PARAM_URL";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String HIDE_TITLE = "HIDE_TITLE";
    public static final String PARAM_JS = "PARAM_JS";

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_url;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration comes before the blank-URL check, so the unconditional unregister in
        // onDestroy always has a matching register, even when no page loads.
        EventBus.getDefault().register(this);
        String url = getIntent().getStringExtra(PARAM_URL);
        if (StringCheckUtil.isBlankOrUndefined(url)) {
            // With a blank or undefined URL only a toast is shown; the title, listeners and
            // JavaScript interface stay unset and the activity remains open.
            ToastUtils.showToast(getString(R.string.emptyUrl));
            return;
        }
        // Defaults to false, so the title bar stays visible when the extra is absent.
        boolean hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);
        binding.layoutTitle.llTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        String title = getIntent().getStringExtra(PARAM_TITLE);
        // A blank title leaves whatever text the layout already holds.
        if (!StringCheckUtil.isBlankOrUndefined(title)) binding.layoutTitle.tvTitle.setText(title);

        binding.webView.setOnWebViewLoadingListener(new CommonWebView.OnWebViewLoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Brings the page to full opacity once a load ends; the check skips a redundant
                // setAlpha when it is already opaque.
                if (binding.webView.getAlpha() != 1f) binding.webView.setAlpha(1f);
            }
        });
        binding.webView.init(this, binding.layoutTitle.progressBar, binding.layoutTitle.tvTitle);
        binding.webView.loadUrl(url);

        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar arrow behaves like the hardware back key: step back through page
                // history while possible, otherwise close the screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else LoadUrlActivity.this.finish();
            }
        });
        binding.webView.addJavascriptInterface(new JsBridge(), "clientApp");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   //点击返回上一页面而不是退出浏览器
        // Returning true consumes the key, so the activity survives while history remains; once
        // history is exhausted it finishes and still passes the event to super, and any other key
        // goes straight to super.
        if (binding.webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            binding.webView.goBack();
            return true;
        }
        //按返回键，关闭该activity
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, which the clipboard, toast and dialog calls below rely on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage<String> msg) {
        Log.e("EventBus", getClass().getName() + "onReceiveMsg_POSTING: " + msg.toString());
        if (msg.getType() == 7001) {    //复制网页链接
            String link = msg.getMessage();
            // A blank link is dropped silently, with no toast.
            if (StringCheckUtil.isBlankOrUndefined(link)) return;
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("activity_url", link));
            ToastUtils.showToast(this.getString(R.string.linkCopied));
        } else if (msg.getType() == 7002) {    //保存网页图片
            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                // Without permission it only requests it, with code 703, and returns, so the image
                // in this message is not saved.
                PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 703);
                return;
            }
            byte[] bytes = Base64.decode(msg.getMessage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray gives null when the bytes are not a decodable image; then nothing is
            // saved and no toast appears.
            if (bitmap == null) return;
            // A random UUID as the file name keeps repeated saves from overwriting each other; the
            // album path is "MyAlbums/" plus the app name.
            BitmapUtils.saveBitmapToGallery(this, bitmap, UUID.randomUUID().toString(), "MyAlbums/" + this.getString(R.string.app_name));
            ToastUtils.showToast(this.getString(R.string.picSaved));
        } else if (msg.getType() == 7003) {    //回到主页面
            MainApplication.getMainApplication().toMainActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 703) {//权限请求不通过
            // Only the first result is examined; an empty array, as when the request is
            // interrupted, shows no dialog, and a grant shows nothing either.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                TwoButtonAlertDialog.showDialog(this, false, getString(R.string.kindTip), getString(R.string.storagePermissionNoGrantText),
                        getString(R.string.goToset), getString(R.string.cancel), LoadUrlActivity.this::openAppSettings, null);
            }
        }
    }

    private void openAppSettings() {
        // Opens the system details page for this package, where the user can grant the storage
        // permission by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
