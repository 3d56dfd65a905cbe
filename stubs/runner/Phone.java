// Stand-in for a phone: the start command's runner hosts the app in Robolectric, starting at the manifest's
// launcher, keeps the app's activity stack as a phone would (launch modes and intent flags too) and takes
// commands from standard input: tap, hold or scroll <id or text>, type <id or hint> [text], back, wait <ms>,
// shot <file.png>, allow, deny, restart, quit. A name may end in " #N" for its N-th match on screen.
// After each it prints the current screen's class and the texts on it (and on any dialog or popup over it).
// It also stands in for the phone's browser engine, which the host lacks: a web view's page is fetched, its title
// handed to the app and its buttons listed; tapping one runs its script (Rhino) with the page's bridges in reach.
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Phone {

    public static void main(String[] args) {
        for (Failure failure : JUnitCore.runClasses(Phone.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    /** An activity on the stack, with who started it and how. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Activity caller;
        Intent intent;
        int requestCode;
        boolean stopped;
    }

    /** A page a web view shows: its address and its buttons' scripts by label. */
    private static class Page {
        String url;
        final Map<String, String> buttons = new LinkedHashMap<>();
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<WebView, Page> pages = new WeakHashMap<>();
    private ShadowActivity anyShadow;
    private int toasts;
    private ShadowActivity.PermissionsRequest asked;
    private ShadowActivity.PermissionsRequest answered;
    private Intent launcher;

    @Test
    public void run() throws Exception {
        AppConfig.BASE_URL = Backend.start().baseUrl();
        // a phone has an id of its own, which the app reports at login
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a1c0d7e9b3f2468");
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(null, launcher, -1);
        settle(1000);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1].trim() : "";
            long time = 1000;
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap": {
                        View view = find(arg);
                        if (view != null || !tapSpan(arg) && !tapPage(arg)) {
                            tap(view);
                        }
                        break;
                    }
                    case "hold":
                        hold(find(arg));
                        break;
                    case "scroll":
                        scroll(find(arg));
                        break;
                    case "type": {
                        // the field's name (it may hold blanks) is the longest start of arg that names one;
                        // a field named with no text after it is cleared
                        View view = find(arg);
                        int cut = arg.length();
                        while (view == null && (cut = arg.lastIndexOf(' ', cut - 1)) > 0) {
                            view = find(arg.substring(0, cut));
                        }
                        if (view instanceof EditText) {
                            // The text goes in through setText all at once, so text watchers see a
                            // single change and no key events are sent, unlike typing on a phone's
                            // keyboard.
                            view.requestFocus();
                            ((EditText) view).setText(cut < arg.length() ? arg.substring(cut + 1) : "");
                        } else {
                            System.out.println("no text field in: " + arg);
                        }
                        break;
                    }
                    case "back": {
                        View root = windows().get(windows().size() - 1);
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    }
                    case "wait":
                        time = Math.max(time, Long.parseLong(arg));
                        break;
                    case "shot":
                        shot(arg);
                        break;
                    case "restart":
                        // as reopening the app: its screens close, its stored data stays, the launcher starts it
                        stack.forEach(screen -> screen.activity.finish());
                        follow();
                        launch(null, launcher, -1);
                        break;
                    case "allow":
                    case "deny":
                        answerPermission(words[0].equals("allow"));
                        break;
                    case "":
                        break;
                    default:
                        System.out.println("commands: tap, hold or scroll <id or text>[ #N], type <id or hint>[ #N] [text], back, wait <ms>, shot <file.png>, allow, deny, restart, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("crash: " + e);
                e.printStackTrace(System.out);
            }
            settle(time);
        }
    }

    /** Lets the app run for ms of its time (and at least as long as network answers need), then prints. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 25) {
            Thread.sleep(ms > 5000 ? 2 : 25);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                follow();
                for (View root : windows()) {
                    loadPages(root);
                    // the host draws no frames; a phone does, and drawing moves scrolling drawers and pagers on
                    if (t % 100 == 0) {
                        Picture picture = new Picture();
                        root.draw(picture.beginRecording(root.getWidth(), root.getHeight()));
                        picture.endRecording();
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("crash: " + e);
                e.printStackTrace(System.out);
            }
        }
        print();
    }

    /** Starts the activities the app asked for and closes the finished ones, as a phone would. */
    private void follow() throws Exception {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = anyShadow.getNextStartedActivityForResult()) != null; ) {
            anyShadow.getNextStartedActivity();
            started.add(0, r);
        }
        for (ShadowActivity.IntentForResult r : started) {
            Screen top = top();
            launch(top == null ? null : top.activity, r.intent, r.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (!screen.stopped) {
                screen.controller.pause();
            }
            Screen caller = stack.stream().filter(s -> s.activity == screen.caller).findFirst().orElse(null);
            if (screen.requestCode >= 0 && caller != null) {
                ShadowActivity shadow = shadowOf(screen.activity);
                // The result reaches the caller before its restart and resume, whereas Android
                // delivers onActivityResult after onRestart and onStart, just before onResume.
                shadowOf(caller.activity).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            Screen top = top();
            if (top != null && top.stopped) {
                top.controller.restart().resume();
                top.stopped = false;
            }
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
        }
    }

    private void launch(Activity caller, Intent intent, int requestCode) throws Exception {
        // An intent naming no class is only printed, whereas Android would resolve it through
        // intent filters to an activity of this app or of another.
        if (intent.getComponent() == null) {
            System.out.println("outside the app: " + intent);
            return;
        }
        // Clears the stack even without FLAG_ACTIVITY_NEW_TASK, which Android needs alongside this
        // flag for it to take effect.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(s -> s.activity.finish());
        }
        // singleTask, or the flags clear top and single top: an open screen of the class takes the intent
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // Every screen shares one stack. FLAG_ACTIVITY_NEW_TASK and task affinity are never read,
        // and singleInstance starts like a standard activity, whereas Android can give each of
        // these a task of its own.
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen open = stack.get(i);
            if (open.activity.isFinishing() || !open.activity.getClass().getName().equals(intent.getComponent().getClassName())
                    || !clearTop && !(singleTop && open == top())) {
                continue;
            }
            stack.subList(i + 1, stack.size()).forEach(s -> s.activity.finish());
            if (singleTop || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                open.controller.newIntent(intent);
                return;
            }
            open.activity.finish();
            break;
        }
        Screen below = top();
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screen.activity = screen.controller.get();
        screen.caller = caller;
        screen.intent = intent;
        screen.requestCode = requestCode;
        stack.add(screen);
        anyShadow = shadowOf(screen.activity);
        if (below != null) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The window roots shown now: the top activity's, then the dialogs and popups over it. */
    private List<View> windows() {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        int first = top() == null ? -1 : views.indexOf(top().activity.getWindow().getDecorView());
        List<View> shown = new ArrayList<>();
        for (View view : views.subList(Math.max(first, 0), views.size())) {
            if (view.isShown()) {
                shown.add(view);
            }
        }
        return shown;
    }

    private void print() {
        Screen top = top();
        System.out.println("== " + (top == null ? "(no screen)" : top.activity.getClass().getName()));
        for (View root : windows()) {
            List<String> items = new ArrayList<>();
            collect(root, items);
            System.out.println((top != null && root == top.activity.getWindow().getDecorView() ? "   " : " + ")
                    + String.join(" | ", items));
        }
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top.activity).getLastRequestedPermission();
        if (request != null && request != asked && request != answered) {
            asked = request;
            System.out.println(" asks for " + String.join(", ", request.requestedPermissions) + ": allow or deny");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println(" toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void collect(View view, List<String> items) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (text.isEmpty() && view instanceof EditText) {
            text = "<" + ((EditText) view).getHint() + ">";
        }
        if (view instanceof CompoundButton) {
            text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
        }
        if (view instanceof WebView && pages.containsKey(view)) {
            items.addAll(pages.get(view).buttons.keySet());
        }
        if (!text.isEmpty()) {
            items.add(text + ((view instanceof EditText || view instanceof CompoundButton) && id != null ? " [" + id + "]" : ""));
        } else if (view.isClickable() && id != null) {
            items.add("[" + id + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? null
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view, topmost window first, whose id name, text or hint is name; "name #N" is the N-th of them. */
    private View find(String name) {
        Matcher nth = Pattern.compile("(.+) #(\\d+)").matcher(name);
        String wanted = nth.matches() ? nth.group(1) : name;
        List<View> found = new ArrayList<>();
        for (View view : shownViews()) {
            if (wanted.equals(idName(view)) || view instanceof TextView && (wanted.equals(((TextView) view).getText().toString())
                    || wanted.equals(String.valueOf(((TextView) view).getHint())))) {
                found.add(view);
            }
        }
        int index = nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0;
        return index < found.size() ? found.get(index) : null;
    }

    /** The shown views, topmost window first, each window's in tree order. */
    private List<View> shownViews() {
        List<View> views = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            shownViews(roots.get(i), views);
        }
        return views;
    }

    private static void shownViews(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownViews(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** Taps the view, or the nearest view around it that takes taps. */
    private static void tap(View view) {
        // performClick runs only the click listener and dispatches no touch events, so touch
        // listeners see nothing, unlike a finger on a phone.
        View target = handler(view, View::isClickable);
        if (target != null) {
            target.performClick();
        }
    }

    /** Long-presses the view, or the nearest view around it that takes long presses. */
    private static void hold(View view) {
        View target = handler(view, View::isLongClickable);
        if (target != null) {
            target.performLongClick();
        }
    }

    /** The nearest view at or around view that takes the gesture, else view itself; null (said) for no view. */
    private static View handler(View view, Predicate<View> takes) {
        if (view == null) {
            System.out.println("nothing on screen by that name");
            return null;
        }
        View target = view;
        while (!takes.test(target) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return takes.test(target) ? target : view;
    }

    /** Scrolls the list or page that is the view, or holds it, to its end, as a finger does. */
    private static void scroll(View view) {
        while (view != null && !(view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).setSelection(((AbsListView) view).getCount() - 1);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else {
            System.out.println("no list by that name");
        }
    }

    /** Taps the link (a clickable span) whose text is label in a shown text, topmost window first. */
    private boolean tapSpan(String label) {
        for (View view : shownViews()) {
            if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
                continue;
            }
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (label.equals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())) {
                    span.onClick(view);
                    return true;
                }
            }
        }
        return false;
    }

    /** Loads the page each web view under view was last asked for, hands its title on and lists its buttons. */
    private void loadPages(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
        String url = view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() : null;
        if (url == null || pages.containsKey(view) && url.equals(pages.get(view).url)) {
            return;
        }
        WebView web = (WebView) view;
        Page page = new Page();
        page.url = url;
        pages.put(web, page);
        String html;
        // The page is read as UTF-8 whatever charset it declares, whereas a browser engine honours
        // the declared one.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.out.println("page not reached: " + url);
            return;
        }
        // Only buttons written in exactly this form are found, and no page script runs on load,
        // unlike a browser engine, which runs scripts as the page loads.
        Matcher button = Pattern.compile("<button onclick=\"([^\"]*)\">([^<]*)</button>").matcher(html);
        while (button.find()) {
            page.buttons.put(button.group(2), button.group(1));
        }
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        Matcher title = Pattern.compile("<title>([^<]*)</title>").matcher(html);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        if (title.find() && chrome != null) {
            chrome.onReceivedTitle(web, title.group(1));
        }
    }

    /** Runs the script of the shown page's button labelled label; the page's bridges are its global names. */
    private boolean tapPage(String label) {
        for (Map.Entry<WebView, Page> entry : pages.entrySet()) {
            WebView web = entry.getKey();
            String script = entry.getValue().buttons.get(label);
            if (script == null || !web.isShown()) {
                continue;
            }
            org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
            try {
                js.setOptimizationLevel(-1);
                // Rhino lets scripts call any public method of a bridge, whereas Android's WebView
                // from API 17 on exposes only methods marked @JavascriptInterface. There is also
                // no document or other browser object here.
                NativeObject window = new NativeObject() {
                    @Override
                    public Object get(String name, Scriptable start) {
                        Object bridge = shadowOf(web).getJavascriptInterface(name);
                        return bridge != null ? org.mozilla.javascript.Context.javaToJS(bridge, this) : super.get(name, start);
                    }
                };
                js.initStandardObjects(window);
                js.evaluateString(window, script, entry.getValue().url, 1, null);
            } finally {
                org.mozilla.javascript.Context.exit();
            }
            return true;
        }
        return false;
    }

    /** Answers the permission request the top screen made last, as the user would in the phone's dialog. */
    private void answerPermission(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top().activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("no permission is being asked for");
            return;
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same answer, whereas a phone's dialogs let the
        // user answer each permission group on its own.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void shot(String file) throws Exception {
        View screen = top().activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            // the host places no windows: place each as its gravity says
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int x = lp.x;
            int y = lp.y;
            // Only centring and bottom gravity move a window here. A right gravity is placed as if
            // it were left, with lp.x counted from the left edge, whereas Android counts x from
            // the right edge for it.
            if ((lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                x += (bitmap.getWidth() - root.getWidth()) / 2;
            }
            if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                y += (bitmap.getHeight() - root.getHeight()) / 2;
            } else if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = bitmap.getHeight() - root.getHeight() - lp.y;
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
