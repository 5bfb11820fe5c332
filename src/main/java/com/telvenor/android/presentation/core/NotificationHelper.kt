/*
 * Builds and posts notifications on one channel, General, which is created just before each post
 * on Android 8 and later. The backup notification and the one cleared by cancelDelayNotification
 * share the fixed notificationId. showNotification clears that one and then posts under an id the
 * caller chooses. updateNotification reuses the manager and, for an empty message, the builder
 * left by the last show or update, so it posts nothing until one of the show methods has run.
 */
package com.telvenor.android.presentation.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R

class NotificationHelper(private val context: Context) {
    private val channelId: String = "General"
    private var compatManager: NotificationManagerCompat? = null
    /**
     * Last notification built by any of the show or update methods.
     */
    var notification: Notification? = null
        private set
    var notificationId: Int = 1001
        private set
    private var builder: NotificationCompat.Builder? = null

    fun cancelAll() {
        compatManager?.cancelAll();
    }

    fun cancelDelayNotification() {
        Logger.logDebug("Delay Notification Canceled")
        // getActiveNotifications needs API 23, so on older versions nothing is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val list = notManager.getActiveNotifications()
            if (list != null) {
                for (sbn in list) {
                    if (sbn.id != notificationId) {
                        sbn.id
                    }
                }
                // Cancels only the fixed notificationId, whatever other ids are active.
                notManager.cancel(this.notificationId)
            }
        }

    }


    fun showBackupNotification(title: String, content: String) {
        if (compatManager == null) {
            compatManager = NotificationManagerCompat.from(context)
        }

        val notificationIntent = Intent(context, HomeActivity::class.java)
        // Tapping clears the existing task and starts HomeActivity fresh. NEW_TASK is needed to
        // start an activity from a context that is not an activity.
        notificationIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        builder = NotificationCompat.Builder(context, channelId)
        builder!!.setSmallIcon(R.drawable.ic_notification_small)

        builder!!.setContentTitle(title)
        builder!!.setContentText(content)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(content)

        builder!!.setStyle(style);
        // Priority only matters before Android 8. From then on the channel importance, here low,
        // governs.
        builder!!.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder!!.setContentIntent(intent)
        // Auto-cancel removes the notification when the user taps it.
        builder!!.setAutoCancel(true);

        notification = builder!!.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before notify on Android 8 and later. Creating a channel
            // whose id already exists keeps its importance and only updates its name.
            val chan1 = NotificationChannel(channelId,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(chan1)
        }
        compatManager!!.notify(this.notificationId, notification!!)
        Logger.logDebug("BackupWork Notification notify showNotification")

    }


    @SuppressLint("ServiceCast")
    fun showNotification(title: String, content: String, intent: PendingIntent?,
                         id: Int, cancellable: Boolean) {
        // Clears any notification under the fixed notificationId first.
        cancelDelayNotification()
        Logger.logDebug("Notification showNotification called")
        Logger.logDebug("Notification showNotification NotificationId : $id")
        compatManager = NotificationManagerCompat.from(context)

        builder = NotificationCompat.Builder(context, channelId)
        builder!!.setSmallIcon(R.drawable.ic_notification_small)


        builder!!.setContentTitle(title)
        builder!!.setContentText(content)
        builder!!.setPriority(NotificationCompat.PRIORITY_HIGH)

        val style = NotificationCompat.BigTextStyle()
        style.bigText(content)
        builder!!.setStyle(style);

        // True makes the notification ongoing, so the user cannot swipe it away. False lets a tap
        // or a swipe remove it.
        if (cancellable) {
            builder!!.setOngoing(true)
        } else {
            builder!!.setAutoCancel(true);
            builder!!.setOngoing(false);
        }

        if (intent != null)
            builder!!.setContentIntent(intent)

        notification = builder!!.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a NotificationChannel
            val channel = NotificationChannel(channelId,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        compatManager!!.notify(id, notification!!)


    }

    fun updateNotification(title: String, progress: Int, maxprogress: Int,
                           id: Int, message: String) {
        // An empty message skips the rebuild, so the previous builder's text and progress stay and
        // only its cancel flags change.
        if (message.length > 0) {
            builder = NotificationCompat.Builder(context, channelId)
            builder!!.setSmallIcon(R.drawable.ic_notification_small)

            builder!!.setContentTitle(title)
            builder!!.setContentText(message)
            builder!!.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val style = NotificationCompat.BigTextStyle()
            style.bigText(message)
            builder!!.setStyle(style)


            // An empty pattern sets no vibration for this update.
            builder!!.setVibrate(LongArray(0))
            // This is a determinate bar: progress 40 with maxprogress 100 shows it 40 percent
            // full.
            builder!!.setProgress(maxprogress, progress, false)

        }


        builder?.setAutoCancel(false)
        builder?.setOngoing(false);

        notification = builder?.build();

        // A null manager means no show method has run yet, so nothing is posted.
        compatManager?.notify(id, notification!!)
        Logger.logDebug("BackupWork Notification notify updateNotification")
    }
}
