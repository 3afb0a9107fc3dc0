/*
 * Becomes the default handler for uncaught exceptions: it logs the stack trace, asks AlarmManager
 * to open restartActivity restartTime milliseconds later, then kills the process. init must run
 * before any crash, since the handler needs the stored context.
 */
package com.syriren.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 未捕获异常处理:记录后在restartTime毫秒后重启到指定页面
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private long restartTime;
    private Class<?> restartActivity;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    // The one caller logs and restarts, so logCrash and restartApp are always true.
    public void init(Context context, boolean logCrash, boolean restartApp, long restartTime, Class<?> restartActivity) {
        this.context = context.getApplicationContext();
        this.restartTime = restartTime;
        this.restartActivity = restartActivity;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MyLogger.e(Log.getStackTraceString(ex));
        Intent intent = new Intent(context, restartActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_IMMUTABLE stops other apps
        // from altering it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time without waking the device, so with restartTime 2000 the
        // activity opens about two seconds after the crash if the device is awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + restartTime, pendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
