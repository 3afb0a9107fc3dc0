// Stand-in for Baidu CrabSDK's CrabSDK (not served by any registry): crash reporting to Baidu's server, which is not reachable here, so every call does nothing.
package com.baidu.crabsdk;

import android.app.Activity;
import android.app.Application;

public class CrabSDK {
    public static void init(Application application, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
