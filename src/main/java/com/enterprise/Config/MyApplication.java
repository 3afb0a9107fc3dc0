/*
 * Application subclass that, at start-up, sets the HTTP base address and app type in HttpConfig
 * and enables crash reporting only for non-debuggable builds. It installs MultiDex in
 * attachBaseContext, which runs before onCreate. It also holds process-wide static fields for the
 * user, constants, location and screen width.
 */
package com.enterprise.Config;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.baidu.crabsdk.CrabSDK;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.enterprise.activitys.LauncherActivity;
import com.enterprise.entity.ConstanceEntity;
import com.enterprise.entity.PersonInfoEntity;
import com.syriren.config.HttpConfig;
import com.syriren.utils.CrashHandler;
import com.syriren.utils.Tool;

public class MyApplication extends com.syriren.MyApplication {
    public static PersonInfoEntity personInfoEntity;
    public static String user_id = "";
    public static ConstanceEntity constanceEntity;
    public static String ADDRESS_TOP = "";
    public static int screenWidth = 0;
    public static BDLocation mBdLocation;
    public static LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field starts empty, so += leaves it holding just this address; the next line copies
        // it into HttpConfig.
        ADDRESS_TOP += "http://develop.api-server.example/test-hdd/v2";
        HttpConfig.ADDRESS_TOP = ADDRESS_TOP;
        HttpConfig.app_type = 2;
        // Debuggable builds skip both the custom crash handler and Crab, so they keep the default
        // crash behaviour.
        if (!Tool.isApkDebugable(this)) {
            CrashHandler.getInstance().init(this,true,true,1*1000,LauncherActivity.class);
            CrabSDK.init(this, "YOUR_CRAB_APP_KEY");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    /**
     * Finishes each activity in the inherited activities collection; any exception is printed and
     * stops the loop, so later activities stay open.
     */
    public static void exit() {
        try {
            for (Activity activity : activities) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
