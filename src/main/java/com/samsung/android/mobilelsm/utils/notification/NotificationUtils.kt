package com.samsung.android.mobilelsm.utils.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.samsung.android.mobilelsm.ui.main.MainActivity

object NotificationUtils {

    private const val TAG = "NotificationUtils"
    private const val NOTIFICATION_ID = 101
    private const val CHANNEL_ID = "my_channel"
    private const val GROUP_KEY_NOTIFY = "group_key_notify"
    private const val NOTIFICATION_CHANNEL_ID = "example.permanence"

    /**
     * [createNotificationChannel] function is used to create the notification channel.
     * @param context : The context.
     * @param title : The title of the notification.
     * @param description : The description of the notification.
     */
    private fun createNotificationChannel(context: Context, title: String, description: String) {
        // Each call recreates CHANNEL_ID; for an existing channel the system keeps its importance
        // and may only update the name and description, so later titles can rename it.
        val name: CharSequence = title
        val description1 = description
        // Default importance may not show heads-up, even though the builder asks for
        // PRIORITY_HIGH, because the channel importance wins from Android 8.0 on.
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        channel.description = description1
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.createNotificationChannel(channel)

    }

    /**
     * [sendNotification] function is used to send the notification.
     * @param context : The context.
     * @param title : The title of the notification.
     * @param description : The description of the notification.
     * @param notifyIcon : The icon of the notification.
     */
    fun sendNotification(context: Context, title: String, description: String, notifyIcon : Int) {
        // The channel must exist before notify, or the notification is not shown on Android 8.0
        // and later.
        createNotificationChannel(context, title, description)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notifyIcon)
            .setContentTitle(title)
            .setContentText(description)
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setAutoCancel(true)
            .setContentIntent(getPendingIntent(context, Intent()))
            .setGroup(GROUP_KEY_NOTIFY)
        val notificationManager = NotificationManagerCompat.from(context)
       // Without POST_NOTIFICATIONS the method returns quietly and nothing is posted; the caller
       // gets no signal.
       if(ActivityCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Always uses NOTIFICATION_ID, so each call replaces the previous notification from this
        // method.
        notificationManager.notify(NOTIFICATION_ID, builder.build())

    }

    /**
     * [getPendingIntent] function is used to get the pending intent.
     * @param context : The context.
     * @param intent : The intent to wrap.
     */
    private fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
        val contentIntent: PendingIntent
        // FLAG_IMMUTABLE is set on every version; Android 12 (S) and later require a mutability
        // flag on every PendingIntent.
        contentIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Request code 0 for every call, so PendingIntents for intents that match are shared;
            // FLAG_UPDATE_CURRENT replaces the old extras.
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        return contentIntent
    }


    /**
     * [sendNotificationAndStartActivity] function is used to send the notification and start the activity.
     * @param context : The context.
     * @param description : The description of the notification.
     * @param notifyIcon : The icon of the notification.
     */
    fun sendNotificationAndStartActivity(context: Context, description: String, notifyIcon : Int) {
        // A separate id from NOTIFICATION_ID, so this notification and the one from
        // sendNotification can both be shown.
        val notifyId = 2
        val notifyIntent = Intent(context, MainActivity::class.java)
        notifyIntent.putExtra("yourpackage.notifyId", NOTIFICATION_CHANNEL_ID)
        // Uses CHANNEL_ID without creating it here; if sendNotification has not run first, the
        // channel may not exist and the notification is dropped on Android 8.0 and later.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(notifyIcon)
            .setContentText(description)
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setAutoCancel(true)
            .setContentIntent(getPendingIntent(context, notifyIntent))
            .setGroup(GROUP_KEY_NOTIFY)
        val notificationManager = NotificationManagerCompat.from(context)
        // Same quiet return as sendNotification when POST_NOTIFICATIONS is not granted.
        if(ActivityCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(notifyId, builder.build())

    }


}
