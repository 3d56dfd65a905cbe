/*
 * init wires a WebViewClient and a WebChromeClient to the caller's progress bar and title view.
 * The bar appears when a page starts and disappears when it finishes, and both moments go to the
 * optional listener. The chrome client feeds progress values and page titles. init must run before
 * a page loads. The listener can be set before or after init, because the clients read the field
 * at each event.
 */
package com.smart.oem.basemodule.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's web view: init() makes it show the loading progress in a progress bar and the page's title in
 * a text view, and tells the listener when a page starts and finishes loading.
 */
public class CommonWebView extends WebView {

    public interface OnWebViewLoadingListener {
        void onStart();

        void onFinish();
    }

    /**
     * May stay null, since each callback checks it before use.
     */
    private OnWebViewLoadingListener listener;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWebViewLoadingListener(OnWebViewLoadingListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity activity, ProgressBar progressBar, TextView titleView) {
        // JavaScript and DOM storage are turned on for every page this view loads.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches a ProgressBar's default maximum of
                // 100.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped so the view keeps its last title, and nothing is
                // written once the activity is finishing.
                if (!TextUtils.isEmpty(title) && !activity.isFinishing()) {
                    titleView.setText(title);
                }
            }
        });
    }
}
