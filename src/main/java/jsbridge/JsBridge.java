/*
 * Methods the page's script can call; each turns the call into an EventMessage on the default
 * EventBus, tagged 7001 to 7003, so the screen that subscribes decides what to do.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

import com.smart.oem.client.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The page's calls into the app (window.clientApp), posted as EventMessage: 7001 copy a link,
 * 7002 save a Base64 image, 7003 back to home.
 */
public class JsBridge {

    @JavascriptInterface
    public void copyLink(String link) {
        // Bridge methods run on the WebView's JavaBridge thread rather than the main thread;
        // whichever thread the subscriber asks for is up to EventBus.
        EventBus.getDefault().post(new EventMessage<>(7001, link));
    }

    @JavascriptInterface
    public void saveImage(String base64) {
        EventBus.getDefault().post(new EventMessage<>(7002, base64));
    }

    @JavascriptInterface
    public void backToHome() {
        // The event carries no payload, only its code.
        EventBus.getDefault().post(new EventMessage<>(7003, ""));
    }
}
