/*
 * Holds the dialog in one static field, and both methods are synchronized on the class.
 */
package com.syriren.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待对话框,同一时间只显示一个
 */
public class ProcessDialogUtil {
    private static ProgressDialog dialog;

    public static synchronized void showDialog(Context context, String message, boolean cancelable) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Taps outside never close it; the back key does so only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static synchronized void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
