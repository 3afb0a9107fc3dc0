/*
 * Starts activities through one explicit Intent builder, optionally with a Bundle of extras, and
 * can finish the caller or ask for a result.
 */
package com.syriren.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {

    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(getIntent(context, cls, bundle));
    }

    public static void gotoActivityAndFinish(Context context, Class<?> cls) {
        gotoActivityAndFinish(context, cls, null);
    }

    /**
     * context must be an Activity, or the cast throws; it is finished only after the new activity
     * has been started.
     */
    public static void gotoActivityAndFinish(Context context, Class<?> cls, Bundle bundle) {
        gotoActivity(context, cls, bundle);
        ((Activity) context).finish();
    }

    public static void gotoActivityForResult(Context context, Class<?> cls, int requestCode) {
        gotoActivityForResult(context, cls, null, requestCode);
    }

    /**
     * The result comes back to this Activity's onActivityResult with the same requestCode.
     */
    public static void gotoActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(getIntent(context, cls, bundle), requestCode);
    }

    private static Intent getIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle leaves the Intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
