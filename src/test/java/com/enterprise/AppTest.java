package com.enterprise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.activitys.LauncherActivity;
import com.syriren.config.HttpConfig;
import com.syriren.utils.Net.NetUtil;
import com.syriren.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in backend, started once per test run on 127.0.0.1 (-Dstub.port, else a free port). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    /** Each test starts from the seed data. */
    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("stub.port", 0));
        } else {
            server.reset();
        }
    }

    /** The app's statics live as long as the test JVM; a real process starts with them empty. */
    @After
    public void resetStatics() throws Exception {
        // lets ButterKnife's click debounce, re-armed by a post, end with the test that clicked
        shadowOf(Looper.getMainLooper()).idle();
        // an answer still on its way would be handed to the next test's looper, to this test's screens
        waitForAnswers();
        // a load whose answer was posted to this test's looper would hold up the same load in the next test
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        for (Activity a : com.syriren.MyApplication.activities) {
            a.finish();
        }
        com.syriren.MyApplication.activities.clear();
        com.syriren.dbmanager.DaoManager.closeConnection();
        com.syriren.MyApplication.access_token = "";
        com.syriren.MyApplication.sysConfigEntity = new com.syriren.entity.SysConfigEntity();
        MyApplication.ADDRESS_TOP = "";
        MyApplication.personInfoEntity = null;
        MyApplication.constanceEntity = null;
        MyApplication.mBdLocation = null;
        if (MyApplication.mLocationClient != null) {
            MyApplication.mLocationClient.stop();
            MyApplication.mLocationClient = null;
        }
        MyApplication.user_id = "";
        HttpConfig.ADDRESS_TOP = "";
        HttpConfig.TOAKEN_ID = "";
    }

    /** Starts the launcher from its launcher intent and returns the screen it opens after its 1 s delay. */
    protected Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        return next(launcher);
    }

    /** Saves a session of the member with this mobile as a sign-in does (the seed shipper is 13800000000). */
    protected static void savedSession(String mobile) {
        Map<String, Object> me = server.profile(mobile);
        SpUtil sp = SpUtil.getSpUtil(RuntimeEnvironment.getApplication());
        sp.putSPValue("user_mobile", mobile);
        sp.putSPValue("access_token", "tok-" + me.get("memID"));
        sp.putSPValue("user_info", StubServer.GSON.toJson(me));
        sp.putSPValue("http_address", server.url());
    }

    /** The program's start with a saved session of the member with this mobile. */
    protected Activity startAs(String mobile) throws Exception {
        savedSession(mobile);
        return launch();
    }

    /** The program's start with a saved session of the seed shipper: the launcher opens Home. */
    protected Activity home() throws Exception {
        return startAs("13800000000");
    }

    /** Home (the seed shipper's) on its 我的 tab. */
    protected Activity mine() throws Exception {
        Activity home = home();
        click(home, R.id.layout_wode);
        return home;
    }

    /** Home on its 我的 tab, then the entry of its grid with this label: the screen it opens. */
    protected Activity mine(String label) throws Exception {
        Activity home = mine();
        tapGrid(home, label);
        return open(home);
    }

    /** Taps the entry of the 我的 tab's grid with this label. */
    protected static void tapGrid(Activity home, String label) {
        GridView grid = home.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Builds and starts the activity that the given one asked to start. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The intent the activity started last, checked to be for the given screen. */
    protected static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Where each screen opened through open() came from: the screen and its intent. */
    private final Map<Activity, Object[]> openedFrom = new HashMap<>();

    /** Builds the activity the given one asked to start, remembered so that its result can be handed back. */
    protected Activity open(Activity from) throws Exception {
        Intent i = shadowOf(from).peekNextStartedActivity();
        Activity a = next(from);
        openedFrom.put(a, new Object[]{from, i});
        return a;
    }

    /** Hands the result a screen opened through open() holds back to the screen that opened it. */
    protected void back(Activity a) {
        back(a, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    protected void back(Activity a, int code, Intent data) {
        shadowOf((Activity) openedFrom.get(a)[0]).receiveResult((Intent) openedFrom.get(a)[1], code, data);
    }

    /** Idles the main looper while OkHttp answers, until the condition holds (15 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Idles the main looper until the app has no request running or queued and each answer is handled (15 s at most). */
    protected static void waitForAnswers() throws Exception {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(NetUtil.class, "client").dispatcher();
        waitFor(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return false;
            }
            // an answer handled now may send the next request
            idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /** Waits for the answer to a code request, then types the code the stand-in sent by SMS: the answer holds none, so the field is empty till then. */
    protected static void typeSmsCode(Activity a, int code, String mobile) throws Exception {
        waitForAnswers();
        TextView field = a.findViewById(code);
        assertEquals("", field.getText().toString());
        field.setText(server.smsCodes.get(mobile));
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(toast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and returns the toast the tap shows. */
    protected static String toastOf(View root, int id) {
        ShadowToast.reset();
        click(root, id);
        return toast();
    }

    protected static String toastOf(Activity a, int id) {
        return toastOf(a.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The window of the latest dialog still showing that holds the view id. */
    protected static View dialog(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).getWindow().getDecorView();
            if (all.get(i).isShowing() && v.findViewById(id) != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The dialog's confirm tap, leaving the main looper to the caller. */
    protected static void confirm() {
        dialog(R.id.bt_ensure).findViewById(R.id.bt_ensure).performClick();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static Fragment fragment(Activity a, String tag) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out at this size (a list makes its rows then). */
    protected static void layout(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** A tap, and the frame after it (ButterKnife ignores a second tap within the same frame). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(View root, int id) {
        click(view(root, id));
    }

    protected static void click(Activity a, int id) {
        click(view(a, id));
    }

    protected static void type(View root, int id, String text) {
        ((TextView) view(root, id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A touch event on the view at (x, y). */
    protected static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A finger drag on the view from one height to another. */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /** Holds the stand-in's next answer on this path until the returned latch is counted down (15 s at most). */
    protected static CountDownLatch hold(String path) {
        CountDownLatch held = new CountDownLatch(1);
        StubServer.Handler answer = server.handlers.get(path);
        server.handlers.put(path, r -> {
            server.handlers.put(path, answer);
            held.await(15, TimeUnit.SECONDS);
            return answer.handle(r);
        });
        return held;
    }

    /** The view with this id that is on screen, else the first with it (some screens hold hidden fragments with the same ids). */
    protected static View view(View root, int id) {
        List<View> shown = views(root, v -> v.getId() == id);
        return shown.isEmpty() ? root.findViewById(id) : shown.get(0);
    }

    protected static View view(Activity a, int id) {
        return view(a.getWindow().getDecorView(), id);
    }

    /** The shown views of a tree that match, in tree order. */
    protected static List<View> views(View v, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (match.test(v)) {
                out.add(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), match));
            }
        }
        return out;
    }

    /** Taps the first view showing the text that takes a tap: its own or an ancestor's click, or its list's item click. */
    protected static void tap(View root, String text) {
        for (View v : views(root, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()))) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners() || c.isClickable()) {
                    click(c);
                    return;
                }
                if (c.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) c.getParent();
                    int pos = list.getPositionForView(c);
                    list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing takes a tap on " + text + " in\n" + texts(root));
    }

    /** The rows the stand-in keeps for a resource whose key holds the value. */
    protected static List<Map<String, Object>> rows(String resource, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : server.store.rows(resource)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first of them, or null. */
    protected static Map<String, Object> row(String resource, String key, Object value) {
        List<Map<String, Object>> found = rows(resource, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row to a resource of the stand-in's store (the next test starts from the seed); keys and values alternate. */
    protected static Map<String, Object> add(String resource, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        server.store.rows(resource).add(row);
        return row;
    }

    /** All text a screen shows, one entry per line. */
    protected static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    protected static String shown(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** All text a view tree shows, one entry per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            } else if (h != null && h.length() > 0) {
                sb.append('[').append(h).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
