package com.enterprise.home;

import android.app.Activity;
import android.os.Looper;

import com.enterprise.AppTest;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home screen's tests: a session of another member and frames. */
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
}
