/*
 * Creates the channel when needed, wraps the intent in a broadcast PendingIntent and posts the
 * notification under a time-based id.
 */
package com.syriren.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts a message notification whose tap sends the given intent as a broadcast.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "push_message";

    public static void notificationBroadCast(Context context, Intent intent, int icon, String appName, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8 on; creating an existing channel id again only
            // updates its name, so this can run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each notification gets its own id and request code, so every one keeps its own message.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE keeps the wrapped intent from being filled in later; FLAG_UPDATE_CURRENT
        // refreshes the extras if a request code is reused.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The id holds the low 32 bits of the current millisecond time and serves as both the
        // request code here and the notification id below.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
