/*
 * Returns the app's current version name, read through Tool.getVersionName with the caller's
 * context.
 */
package com.syriren.utils;

import android.content.Context;

/**
 * 系统信息
 */
public class SystemUtils {

    public static String getCurrentVersionName(Context context) {
        return Tool.getVersionName(context);
    }
}
