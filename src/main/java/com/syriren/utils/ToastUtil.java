/*
 * Shows toasts through the application context so they do not depend on a live activity, all gated
 * by one static switch. CharSequence overloads turn null or empty text into "", and int overloads
 * pass a string resource id to the platform.
 */
package com.syriren.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.syriren.MyApplication;

public class ToastUtil {
    //控制是否显示toast
    public static boolean isShow = true;

    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public static void showShort(CharSequence message) {
        // TextUtils.isEmpty is true for null as well as "", so a null message becomes an empty
        // toast instead of a crash.
        if (TextUtils.isEmpty(message)) message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(int message) {
        // The int is treated as a string resource id; an id that does not exist makes makeText
        // throw Resources.NotFoundException.
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message)) message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     *
     */
    public static void showLong(int message) {
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 自定义显示Toast时间
     */
    public static void show(CharSequence message, int duration) {
        // duration goes straight to Toast, which expects Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        if (TextUtils.isEmpty(message)) message = "";
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
    }

    /**
     * 自定义显示Toast时间
     */
    public static void show(int message, int duration) {
        if (isShow)
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
    }


}
