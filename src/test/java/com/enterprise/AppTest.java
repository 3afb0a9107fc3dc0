package com.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.activitys.LauncherActivity;
import com.syriren.config.HttpConfig;
import com.syriren.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import stubserver.StubServer;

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

    /** Saves a session as a sign-in does, so that the launcher opens Home for the seed shipper (mobile 13800000000). */
    protected void savedSession() {
        SpUtil sp = SpUtil.getSpUtil(RuntimeEnvironment.getApplication());
        sp.putSPValue("user_mobile", "13800000000");
        sp.putSPValue("access_token", "tok-1");
        sp.putSPValue("user_info", StubServer.GSON.toJson(server.profile("13800000000")));
        sp.putSPValue("http_address", server.url());
    }

    /** The program's start with a saved session of the seed shipper: the launcher opens Home. */
    protected Activity home() throws Exception {
        savedSession();
        return launch();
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

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
