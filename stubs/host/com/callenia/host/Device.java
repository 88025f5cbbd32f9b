// Stand-in of the phone's hands and eyes: drives the app under Robolectric as a person does (used by Phone and the tests).
package com.callenia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.callenia.common_base.net.Url;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app on a phone. Use it inside a Robolectric test: {@code Device d = Device.boot(); d.click("ll_bb_name");}
 * and {@code d.stop()} at the end. Every action idles the app afterwards (main looper, its HTTP calls,
 * the screens it starts). shot() needs {@code @GraphicsMode(NATIVE)} on the test class.
 */
public class Device {
    /** RxJava tasks scheduled and not yet finished. */
    private static final AtomicInteger RX_PENDING = new AtomicInteger();
    public final NamingServer server;
    public final Application app;
    /** Intents the app sent to something outside itself (browser, dialer ...). */
    public final List<Intent> outside = new ArrayList<>();
    /** Open screens, bottom first; the last one is resumed, the others are stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private Device(NamingServer server, Application app) {
        this.server = server;
        this.app = app;
    }

    /**
     * Starts the naming-service stand-in, points the app at it, grants the permissions the app asks
     * for and opens the launcher screen.
     */
    public static Device boot() {
        RxJavaPlugins.setScheduleHandler(run -> {
            RX_PENDING.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    RX_PENDING.decrementAndGet();
                }
            };
        });
        NamingServer server = NamingServer.start();
        Url.baseUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        try {
            String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Device device = new Device(server, app);
        device.launch(pm.getLaunchIntentForPackage(app.getPackageName()));
        device.idle();
        return device;
    }

    /** The screen on top, or null when the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what the app has pending and follows the screens it opens and closes. */
    public void idle() {
        for (int round = 0; round < 20; round++) {
            settle();
            if (!follow()) {
                return;
            }
        }
    }

    /** Lets the phone's clock run ms milliseconds (timers, count-downs), then idles. */
    public void sleep(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** Runs the main looper until it and the app's background threads are quiet, at most 10 s. */
    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            main.idle();
            quiet = backgroundBusy() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!main.isIdle()) {
                quiet = 0;
            }
        }
        main.idle();
    }

    /** True while RxJava work is scheduled or running (an HTTP call waiting for its answer counts), or a Glide worker runs. */
    private static boolean backgroundBusy() {
        if (RX_PENDING.get() > 0) {
            return true;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("glide") && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the screens the app started and drops the finished ones; true when the stack changed. */
    public boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            changed |= launch(next);
        }
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (!c.get().isDestroyed()) {
                    if (c == top) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
                changed = true;
            }
        }
        if (top != null && !stack.contains(top) && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        return changed;
    }

    private boolean launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                outside.add(intent);
                return false;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            outside.add(intent);
            return false;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
        return true;
    }

    /** The current screen's windows, top first: open dialogs and popups, then the screen itself. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity activity = current();
        if (activity == null) {
            return out;
        }
        View decor = activity.getWindow().getDecorView();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root != decor && root.isShown() && activityOf(root.getContext()) == activity) {
                out.add(0, root);
            }
        }
        out.add(decor);
        return out;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A visible view by id name (e.g. "tv_the_login"), else by its text, else by its hint, in the top
     * window: an open dialog or popup covers the screen below it. Null when none.
     */
    public View find(String idOrText) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> views = new ArrayList<>();
        collect(windows.get(0), views);
        for (int pass = 0; pass < 3; pass++) {
            for (View v : views) {
                if (pass == 0 && id != 0 && v.getId() == id
                        || pass == 1 && v instanceof TextView && idOrText.equals(((TextView) v).getText().toString())
                        || pass == 2 && v instanceof TextView && idOrText.equals(String.valueOf(((TextView) v).getHint()))) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private View need(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new IllegalArgumentException("no such view on screen: " + idOrText
                    + (windows().size() > 1 ? " (a dialog is open over it)" : ""));
        }
        return v;
    }

    /** Taps the view found by id name or text (see {@link #tap}). */
    public void click(String idOrText) {
        tap(need(idOrText));
    }

    /**
     * Taps the view (or its first clickable parent). A disabled view ignores the tap. As a finger does,
     * the tap leaves the phone in touch mode: windows opened from now on give no view focus on their own.
     */
    public void tap(View v) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = v;
        }
        if (target.isEnabled()) {
            target.performClick();
        }
        idle();
    }

    /**
     * Types text into a field (found like click), replacing what it held. On a picker column (found by
     * the entry it shows) it turns the wheel to the entry shown as text.
     */
    public void type(String idOrText, String text) {
        View v = need(idOrText);
        if (v.getParent() instanceof NumberPicker) {
            turn((NumberPicker) v.getParent(), text);
            return;
        }
        if (!(v instanceof TextView)) {
            throw new IllegalArgumentException("not a text field: " + idOrText);
        }
        v.requestFocus();
        ((TextView) v).setText(text);
        idle();
    }

    /** Turns the column to the entry shown as entry, as a finger turning the wheel does: its listener hears of it. */
    private void turn(NumberPicker column, String entry) {
        String[] shown = column.getDisplayedValues();
        for (int value = column.getMinValue(); value <= column.getMaxValue(); value++) {
            if (entry.equals(shown != null ? shown[value - column.getMinValue()] : String.valueOf(value))) {
                ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                        ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
                idle();
                return;
            }
        }
        throw new IllegalArgumentException("the picker column has no entry " + entry);
    }

    /**
     * A finger's swipe over the view (found like click), over half its height: up shows what lies
     * below, down at the top of a list pulls it. The finger moves for 160 ms, then the phone's clock
     * runs 2 s so that flings, pulls and what they start come to an end.
     */
    public void swipe(String idOrText, boolean up) {
        View v = need(idOrText);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float from = at[1] + v.getHeight() * (up ? 0.75f : 0.25f);
        float by = v.getHeight() * (up ? -0.5f : 0.5f);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(root, down, MotionEvent.ACTION_MOVE, x, from + by * step / 10);
        }
        touch(root, down, MotionEvent.ACTION_UP, x, from + by);
        for (int i = 0; i < 10; i++) {
            sleep(200);
        }
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The back key: closes the open dialog or popup, else goes to the current screen. */
    public void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View top = windows.get(0);
        if (windows.size() == 1) {
            current().onBackPressed();
        } else {
            Dialog dialog = dialogOf(top);
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        }
        idle();
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d;
            }
        }
        return null;
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the open dialog or popup, joined by " | ", or null when none is open. */
    public String dialog() {
        List<View> windows = windows();
        if (windows.size() < 2) {
            return null;
        }
        List<View> views = new ArrayList<>();
        collect(windows.get(0), views);
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
            }
        }
        return sb.toString();
    }

    /** The visible views of the current screen, one a line: class, #id, "text", * when clickable. */
    public String tree() {
        StringBuilder sb = new StringBuilder();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) {
                sb.append("-- over it --\n");
            }
            print(windows.get(i), 0, sb);
        }
        return sb.toString();
    }

    /** The current screen's name, its view tree and the open dialog. */
    public String screen() {
        Activity activity = current();
        if (activity == null) {
            return "(the app has closed)\n";
        }
        String dialog = dialog();
        return "== " + activity.getClass().getSimpleName() + " ==\n" + tree()
                + (dialog != null ? "dialog: " + dialog + "\n" : "");
    }

    private void print(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        CharSequence text = null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            text = tv.getText().length() > 0 ? tv.getText() : tv.getHint() != null ? "hint: " + tv.getHint() : null;
        } else if (v instanceof WebView) {
            text = page((WebView) v);
        }
        if (id != null || text != null) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(v.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null) {
                String s = text.toString().replace('\n', ' ');
                sb.append(" \"").append(s.length() > 80 && !(v instanceof WebView) ? s.substring(0, 80) + "…" : s).append('"');
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                sb.append(" [checked]");
            }
            if (v.isClickable()) {
                sb.append(v.isEnabled() ? " *" : " (disabled)");
            }
            sb.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth, sb);
            }
        }
    }

    /** What a web view shows: the text of the HTML it was given, tags dropped, else the address it loaded. */
    private static String page(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
        if (html != null) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        }
        return shadow.getLastLoadedUrl() != null ? "address: " + shadow.getLastLoadedUrl() : null;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0x01) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the current screen with its open dialogs or popups into a PNG file. */
    public void shot(File file) throws IOException {
        Activity activity = current();
        if (activity == null) {
            throw new IllegalStateException("the app has closed");
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Rect screen = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            Rect at = new Rect(screen);
            if (i < windows.size() - 1 && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                layout(root, screen, lp.width, lp.height);
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
            } else {
                layout(root, screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layout(View root, Rect screen, int width, int height) {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            return;
        }
        root.measure(spec(width, screen.width()), spec(height, screen.height()));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static int spec(int size, int max) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(max, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** Closes every screen and stops the naming-service stand-in. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                if (i == stack.size() - 1) {
                    c.pause().stop();
                }
                c.destroy();
            }
        }
        stack.clear();
        server.stop();
    }
}
