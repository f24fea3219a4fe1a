/*
 * Creates PushService with Robolectric, passes it two RemoteMessages built straight from Bundles,
 * and reads what the shadow NotificationManager recorded after each one. The data-only message
 * goes first, so the later single() proves that only the notification message posted anything.
 */
package com.quadatro.orgovik

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.test.viewtracker.push.PushTrackerReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message with a notification payload shows one notification whose taps go to the
 * tracker's receiver; a data-only message shows none.
 */
@RunWith(AppTestRunner::class)
class PushServiceNotificationTest {

    @Test
    fun aNotificationMessageIsShownWithTheTrackersIntents() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // This is the application's manager, and the service posts through the same application,
        // so this shadow sees the service's notifications.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A data-only message shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("task", "7") }))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // The gcm.n. keys are the ones RemoteMessage reads as a notification payload. The title
        // and body come back as the posted notification's title and text extras.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New task")
            putString("gcm.n.body", "Door to door on Main street")
        })

        service.onMessageReceived(message)

        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New task", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Door to door on Main street", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1, manager.notificationChannels.size)
        // savedIntent is the Intent wrapped in each PendingIntent, and component!! fails if that
        // Intent is implicit. So the tap, dismiss and full-screen intents must all name the
        // receiver class explicitly.
        for (intent in listOf(shown.contentIntent, shown.deleteIntent, shown.fullScreenIntent)) {
            assertEquals(PushTrackerReceiver::class.java.name, shadowOf(intent).savedIntent.component!!.className)
        }
    }
}
