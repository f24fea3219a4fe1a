/*
 * Listens for broadcasts and turns push notification intents into tracker events. onReceive first
 * renders the incoming intent, and any Intent nested in it as a parcelable extra, into text. It
 * then builds a JSON payload from five sections held by TrackerManager.store. The broadcast action
 * picks one of three paths: a received notification; a wrapped intent whose own action picks open,
 * delete, fullscreen or token; or a direct token update. Every path except the token ones reports
 * to TrackerManager.callback, and each path builds a NotificationEvent from the shared payload and
 * the current time.
 */
package com.test.viewtracker.push

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.test.viewtracker.api.TrackerManager
import com.test.viewtracker.internal.model.NotificationEvent
import strings.StringDecoder
import v9.launch

class PushTrackerReceiver : BroadcastReceiver() {
    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        launch {
            // A null action is replaced by a decoded fallback text, so this block always yields a
            // non-null string.
            intent.action.let { it ?: StringDecoder.decode(-1038998513839055L) }
        }

        launch {
            // Lists each extras key with its value, using a fallback text for a null value.
            // joinToString prefixes every entry with a decoded text and separates entries with its
            // default ", ".
            StringBuilder().append(StringDecoder.decode(-1039024283642831L))
                .append(intent.extras?.keySet()?.map {
                    it + StringDecoder.decode(-1039062938348495L) +
                        (intent.extras?.let { bundle -> bundle.get(it) ?: StringDecoder.decode(-1039101593054159L) }
                            ?: StringDecoder.decode(-1039080118217679L))
                }?.joinToString { StringDecoder.decode(-1039015693708239L) + it })
                .toString()
        }


        // When present, the nested Intent's action and extras are rendered the same way as the
        // outer intent's. When it is absent, apply is skipped.
        val messageExtra = intent.getParcelableExtra<Intent?>(StringDecoder.decode(-1039629874031567L))
        messageExtra?.apply {
            launch {
                StringDecoder.decode(-1039123067890639L) + action
            }
            launch {
                StringBuilder().append(StringDecoder.decode(-1039213262203855L))
                    .append(extras?.keySet()?.map {
                        it + StringDecoder.decode(-1039312046451663L) +
                            (extras?.let { bundle -> bundle.get(it) ?: StringDecoder.decode(-1039350701157327L) }
                                ?: StringDecoder.decode(-1039329226320847L))
                    }?.joinToString { StringDecoder.decode(-1039204672269263L) + it }).toString()
            }
        }

        // Each section read from the store falls back to JsonNull, so the payload keeps all five
        // keys even before the store is filled.
        val appSection = TrackerManager.store.appSection ?: JsonNull.INSTANCE
        val deviceSection = TrackerManager.store.deviceSection ?: JsonNull.INSTANCE
        val userSection = TrackerManager.store.userSection ?: JsonNull.INSTANCE
        val threadSection = TrackerManager.store.threadSection ?: JsonNull.INSTANCE
        val uiSection = TrackerManager.store.uiSection ?: JsonNull.INSTANCE

        // Built once, before the action check, so every event type carries the same snapshot of
        // the store.
        val basePayload = JsonObject().apply {
            add(StringDecoder.decode(-1003522083974095L), appSection)
            add(StringDecoder.decode(-1003556443712463L), deviceSection)
            add(StringDecoder.decode(-1003595098418127L), userSection)
            add(StringDecoder.decode(-1003625163189199L), threadSection)
            add(StringDecoder.decode(-1003676702796751L), uiSection)
        }

        if(intent.action == StringDecoder.decode(-1039694298541007L)) {
            // If the extras are absent or fromBundle yields null, the method returns before the
            // callback fires and builds no event.
            val messageData = intent.extras?.let { NotificationEvent.fromBundle(it) } ?: kotlin.run {
                return
            }
            TrackerManager.callback?.onNotificationReceived(intent.extras)
            NotificationEvent(basePayload, NotificationEvent.Type.NOTIFICATION_RECEIVE, messageData, System.currentTimeMillis())
        } else if (intent.action == StringDecoder.decode(-1039861802265551L)) {
            // This action wraps the notification intent as a parcelable extra. Without that extra,
            // or without parseable extras on it, nothing is reported.
            val data = intent.getParcelableExtra<Intent?>(StringDecoder.decode(-1040020716055503L)) ?: kotlin.run {
                return
            }

            val messageData = data.extras?.let { NotificationEvent.fromBundle(it) } ?: kotlin.run {
                return
            }

            // The wrapped intent's action selects the event type. Callbacks receive the outer
            // intent's extras, while message data comes from the wrapped intent. An action
            // matching none of the five cases produces neither a callback nor an event.
            when (data.action) {
                StringDecoder.decode(-1040085140564943L) -> {
                    TrackerManager.callback?.onNotificationOpened(intent.extras)
                    NotificationEvent(basePayload, NotificationEvent.Type.NOTIFICATION_OPEN_START_APP, messageData, System.currentTimeMillis())
                }
                StringDecoder.decode(-1040441622850511L) -> {
                    TrackerManager.callback?.onNotificationDeleted(intent.extras)
                    NotificationEvent(basePayload, NotificationEvent.Type.NOTIFICATION_DELETE, messageData, System.currentTimeMillis())
                }
                StringDecoder.decode(-1040810990037967L) -> {
                    TrackerManager.callback?.onNotificationOpened(intent.extras)
                    NotificationEvent(basePayload, NotificationEvent.Type.NOTIFICATION_OPEN, messageData, System.currentTimeMillis())
                }
                StringDecoder.decode(-1040617716509647L) -> {
                    TrackerManager.callback?.onNotificationFullscreen(intent.extras)
                    NotificationEvent(basePayload, NotificationEvent.Type.NOTIFICATION_FULLSCREEN, messageData, System.currentTimeMillis())
                }
                StringDecoder.decode(-1040295593962447L) -> {
                    // This case still needs parseable wrapped extras, yet it passes null message
                    // data and reads the token from the wrapped extras.
                    NotificationEvent(basePayload, NotificationEvent.Type.ON_NEW_TOKEN, null, System.currentTimeMillis(), token = data.extras?.getString(StringDecoder.decode(-1040978493762511L)))
                }
            }
        } else if(intent.action == StringDecoder.decode(-1041004263566287L)) {
            launch {
                StringDecoder.decode(-1039372175993807L) + intent.extras?.toString()
            }
            // Unlike the wrapped token case, this path needs no parsed message data and reads the
            // token straight from the outer extras. Null extras give a null token.
            NotificationEvent(basePayload, NotificationEvent.Type.ON_NEW_TOKEN, null, System.currentTimeMillis(), token = intent.extras?.getString(StringDecoder.decode(-1041193242127311L)))
        }
    }
}
