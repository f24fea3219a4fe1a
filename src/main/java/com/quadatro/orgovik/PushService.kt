package com.quadatro.orgovik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.test.viewtracker.api.Tracker
import eb.j_2
import strings.StringDecoder
import z.n_2

class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: j_2) {
        StringDecoder.decode(-1139668252289999L) + remoteMessage.q.getString("from")

        // Check if message contains a notification payload.
        remoteMessage.e()?.let {
            StringDecoder.decode(-1139698317061071L) + it.b
            val CHANNEL_ID = StringDecoder.decode(-1139844345949135L)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = n_2(this, CHANNEL_ID)
            notificationBuilder.x.icon = R.drawable.icon
            notificationBuilder.d(remoteMessage.e()?.a)
            notificationBuilder.c(remoteMessage.e()?.b)
            notificationBuilder.e(16, true)
            notificationBuilder.g(soundUri)
            // Content, delete and full-screen intents all come from the same message data.
            notificationBuilder.g = Tracker.getContentIntent(remoteMessage.f())
            notificationBuilder.x.deleteIntent = Tracker.getDeleteIntent(remoteMessage.f())
            notificationBuilder.h = Tracker.getFullscreenIntent(remoteMessage.f())
            notificationBuilder.e(128, true)
            val notificationManager = getSystemService(StringDecoder.decode(-1140406986664911L)) as NotificationManager
            // Channels exist only from API 26. Creating an existing channel again is a no-op, so
            // this is repeated on every message.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    StringDecoder.decode(-1140759173983183L),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 means each new push replaces the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.a())
        }
    }

    override fun onNewToken(token: String) {
        // Token refreshes are passed straight to Tracker. Nothing is stored here.
        Tracker.onNewToken(token)
    }
}
