/*
 * Builds and posts one notification for a push message through the system NotificationManager,
 * attaching a PendingIntent that opens the given intent. Every call uses the same notification id,
 * so a new message replaces the one still showing instead of stacking.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galvoRa.onebyte.wheeel.R;

/**
 * Posts the push messages as notifications.
 */
public class MyNotificationManager {
    private static final String CHANNEL_ID = "wheeel";
    private static final int NOTIFICATION_ID = 1;
    private final Context context;

    public MyNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * A notification with the whole message as big text; a tap opens intent. The url of a picture
     * is not used: the messages carry none.
     */
    public void showBigNotification(String title, String message, String url, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8, notifications without a channel are not shown. Creating a channel
            // that already exists leaves it unchanged, so doing this on every call is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Wheeel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required when targeting Android 12 and later. FLAG_UPDATE_CURRENT puts
        // the newest intent's extras into the PendingIntent reused under request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.dollar)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 1 makes this notify replace any earlier notification from this class.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
