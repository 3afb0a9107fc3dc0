/*
 * Closes or opens the soft keyboard through InputMethodManager; hide is meant to receive every
 * touch from an activity and acts only on a press outside the focused EditText.
 */
package com.syriren.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class HideSoftInputHelperTool {

    /**
     * 在dispatchTouchEvent中调用:按下点在当前输入框之外时隐藏软键盘
     */
    public static void hide(Activity activity, MotionEvent ev) {
        // Only the press is checked; moves and lifts pass through untouched.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            float x = ev.getX();
            float y = ev.getY();
            // The event's coordinates are compared with the field's window position, with the
            // edges counting as inside. Example: a field at (0,100) sized 300×50 keeps the
            // keyboard for y from 100 to 150, and a press at y 160 hides it.
            if (x < location[0] || x > location[0] + view.getWidth()
                    || y < location[1] || y > location[1] + view.getHeight()) {
                hideSoftInput(activity, view.getWindowToken());
            }
        }
    }

    public static void hideSoftInput(Context context, IBinder token) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 0);
    }

    public static void showSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
