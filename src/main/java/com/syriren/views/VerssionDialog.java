/*
 * Shows a single version-update dialog that the back key and outside taps cannot close. When the
 * user accepts, it either downloads an APK behind a progress dialog or opens the URL with an
 * ACTION_VIEW intent. The dialog, the context it was built with and the progress dialog live in
 * static fields shared by every call. Download callbacks post Messages to a main-looper Handler,
 * which updates progress, reports failure or installs the downloaded file from the public
 * Downloads folder. When the dialog's content view detaches, the statics are cleared and the
 * context is swapped for the application context, so a later call can build a fresh dialog.
 */
package com.syriren.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.utils.ApkUtils;
import com.syriren.utils.DownloadUtil;
import com.syriren.utils.ToastUtil;

import java.io.File;

public class VerssionDialog {
    /**
     * Message.what codes passed from the download listener to mHandler.
     */
    public static final int DOWNLOAD_FAIL = 0;
    public static final int DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_START = 3;
    private static Dialog dialog;
    private static Context context;
    private static ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so download callbacks from any thread update the dialogs on the UI
     * thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    ToastUtil.showShort("下载失败");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case DOWNLOAD_PROGRESS:
                    if (progressDialog != null) {
                        // arg1 is a percentage scaled against a max in megabytes: with max 50 and
                        // progress 40 the bar shows 50*40/100 = 20.
                        progressDialog.setProgress(progressDialog.getMax() * msg.arg1 / 100);
                    }
                    break;
                // Reached when the listener reports 100, instead of a final progress message; obj
                // holds the download URL.
                case DOWNLOAD_SUCCESS:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    String url = (String) msg.obj;
                    // The file name is the URL's last path segment, so "a/b/x.apk" becomes "x.apk"
                    // under the external Downloads folder; if no file is there, install is
                    // skipped.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" +
                            Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf("/") + 1));
                    if (!file.exists()) {
                        ToastUtil.showShort("下载文件异常");
                        return;
                    }
                    ApkUtils.install(context, file);
                    break;
                case DOWNLOAD_START:
                    if (progressDialog != null) {
                        // arg1 is the total size in bytes, reduced by integer division to
                        // megabytes: 52428800 gives 50, and anything under 1048576 gives 0. The
                        // progress dialog is first shown here, not when it is created.
                        progressDialog.setMax(msg.arg1 / 1024 / 1024);
                        progressDialog.show();
                    }
                    break;
            }
        }
    };

    /**
     * Synchronized on the class, so two concurrent calls cannot both build a dialog.
     */
    public static synchronized void showUpdateDialog(Context c, final String version,
                                                     String content, final String url, final boolean isNeedUpdate) {
        // A new dialog is built only when none exists or the stored one is not showing; otherwise
        // the call does nothing and its version, content and URL are dropped.
        if (dialog == null || !dialog.isShowing()) {
            context = c;
            dialog = new Dialog(context, R.style.NobackDialog);
            View v = View.inflate(context, R.layout.dialog_version, null);
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // Runs when the dialog window goes away; clearing the statics lets the next
                    // call pass the guard above, and only the application context is kept.
                    dialog = null;
                    context = context.getApplicationContext();
                    progressDialog = null;
                }
            });
            TextView tv_ver = (TextView) v.findViewById(R.id.tv_verssion);
            TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
            TextView tv_ver_notice = (TextView) v.findViewById(R.id.tv_version_notice);
            TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
            TextView tv_right = (TextView) v.findViewById(R.id.tv_tight);

            // For optional updates the button labels are replaced; for required ones the layout's
            // own labels stay and the notice below is shown.
            if (!isNeedUpdate) {
                tv_left.setText("下次再说");
                tv_right.setText("立即体验");
            }

            tv_ver.setText(version);
            tv_content.setText(content);

            tv_ver_notice.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);

            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A required update offers no way past the dialog except ending the process.
                    if (isNeedUpdate) {
                        System.exit(0);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only URLs ending in ".apk" are downloaded in the app; any other URL is
                    // handed to ACTION_VIEW.
                    if (url.endsWith(".apk")) {
                        // Each tap creates a new progress dialog and overwrites the static
                        // reference, so the handler updates only the latest one.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage(version);
                        progressDialog.setTitle("正在下载");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        // The two placeholders receive the progress and max values, both in
                        // megabytes here.
                        progressDialog.setProgressNumberFormat("%1d Mb/%2d Mb");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        DownloadUtil downloadUtil = new DownloadUtil(url, new DownloadUtil.DownloadProgressListner() {
                            @Override
                            public void onProgress(int progress) {
                                android.os.Message message = new android.os.Message();
                                // 100 is treated as completion and sends the URL instead of a
                                // percentage.
                                if (progress == 100) {
                                    message.what = DOWNLOAD_SUCCESS;
                                    message.obj = url;
                                } else {
                                    message.what = DOWNLOAD_PROGRESS;
                                    message.arg1 = progress;
                                }
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onStart(int totle) {
                                android.os.Message message = new android.os.Message();
                                message.what = DOWNLOAD_START;
                                message.arg1 = totle;
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onFailure() {
                                android.os.Message message = new android.os.Message();
                                message.what = DOWNLOAD_FAIL;
                                mHandler.sendMessage(message);
                            }
                        });
                        downloadUtil.startDownload();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // Uses c, the context passed to this call, not the static field.
                        c.startActivity(intent);
                    }
                }
            });

            Window window = dialog.getWindow(); // 获取dialog的窗体
            window.setContentView(v);
            window.setGravity(Gravity.CENTER); // 设置dialog从中央显示
            // Width is 80% of the screen width in pixels, truncated: a 1080-pixel screen gives
            // 864.
            WindowManager.LayoutParams params = window.getAttributes();
            // 获得当前窗体的属性
            params.width = (int) (context.getResources()
                    .getDisplayMetrics().widthPixels * 0.8); // 设置dialog的宽度为当前手机屏幕的宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置dialog高度自适应
            window.setAttributes(params); // 将属性设置给窗体

            // With back and outside taps disabled, the two buttons are the only way to leave the
            // dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // This listener does nothing; cleanup is done by the detach listener.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            dialog.show();
        }
    }
}
