/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message with a notification payload is
 * shown as a local notification whose tap, dismiss and full-screen intents come from the tracker.
 * Refreshed registration tokens are handed to the tracker.
 */
package com.quadatro.orgovik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.test.viewtracker.api.Tracker
import strings.StringDecoder

class PushService : FirebaseMessagingService() {

    /**
     * Only messages carrying a notification payload produce anything; data-only messages skip the
     * let block and show nothing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        StringDecoder.decode(-1139668252289999L) + remoteMessage.from

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            StringDecoder.decode(-1139698317061071L) + it.body
            val CHANNEL_ID = StringDecoder.decode(-1139844345949135L)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            notificationBuilder.setSmallIcon(R.drawable.icon)
            notificationBuilder.setContentTitle(remoteMessage.notification?.title)
            notificationBuilder.setContentText(remoteMessage.notification?.body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(soundUri)
            // Each of the three pending intents is built by the tracker from the message converted
            // to an Intent.
            notificationBuilder.setContentIntent(Tracker.getContentIntent(remoteMessage.toIntent()))
            notificationBuilder.setDeleteIntent(Tracker.getDeleteIntent(remoteMessage.toIntent()))
            // true also sets the high-priority flag (128).
            notificationBuilder.setFullScreenIntent(Tracker.getFullscreenIntent(remoteMessage.toIntent()), true)
            val notificationManager = getSystemService(StringDecoder.decode(-1140406986664911L)) as NotificationManager
            // Notification channels exist only from Android O, and creating an already existing
            // channel again does not reset it. On older versions the builder's channel id has no
            // effect.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    StringDecoder.decode(-1140759173983183L),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 makes each new push replace the previous notification if it is still
            // shown.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * Called when Firebase issues a new registration token, which is only forwarded to the
     * tracker.
     */
    override fun onNewToken(token: String) {
        Tracker.onNewToken(token)
    }
}
