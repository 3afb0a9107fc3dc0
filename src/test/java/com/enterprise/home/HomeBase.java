package com.enterprise.home;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.enterprise.AppTest;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home screen's tests: a session of another member, touch and frames. */
abstract class HomeBase extends AppTest {
    /** The launcher with a saved session of a member of the given type and certification (memID 77). */
    protected Activity homeAs(String type, String certifyStatus) throws Exception {
        add("/member", "memID", "77", "mobile", "13800000077", "type", type, "certifyStatus", certifyStatus, "realName", "李四",
                "isSetPayPassword", "N", "walletID", "77");
        return startAs("13800000077");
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
}
