package com.enterprise.home;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.enterprise.AppTest;
import com.syriren.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home screen's tests: store rows a test adds, a session of another member, touch and frames. */
abstract class HomeBase extends AppTest {
    /** Adds a row to the stand-in's store for this test only (the next test starts from the seed); keys and values alternate. */
    protected Map<String, Object> row(String resource, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        server.store.rows(resource).add(row);
        return row;
    }

    /** The launcher with a saved session of a member of the given type and certification (memID 77). */
    protected Activity homeAs(String type, String certifyStatus) throws Exception {
        Map<String, Object> me = row("/member", "memID", "77", "mobile", "13800000077", "type", type, "certifyStatus", certifyStatus,
                "realName", "李四", "isSetPayPassword", "N", "walletID", "77");
        SpUtil sp = SpUtil.getSpUtil(RuntimeEnvironment.getApplication());
        sp.putSPValue("user_mobile", "13800000077");
        sp.putSPValue("access_token", "tok-77");
        sp.putSPValue("user_info", StubServer.GSON.toJson(me));
        sp.putSPValue("http_address", server.url());
        return launch();
    }

    protected static Fragment fragment(Activity home, String tag) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs the frames due in the next 100 ms (layout after a list changed). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** The shown view whose text is exactly t. */
    protected static View byText(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), t);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
