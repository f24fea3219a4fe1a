package com.test.viewtracker.internal.model

import android.os.Bundle
import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** A push notification's fate, with the report sections current at that moment. */
@Keep
data class NotificationEvent(
    val payload: JsonElement,
    val type: Type,
    val message: JsonObject?,
    val timestamp: Long,
    val token: String? = null
) {
    enum class Type {
        NOTIFICATION_RECEIVE, NOTIFICATION_OPEN_START_APP, NOTIFICATION_OPEN, NOTIFICATION_DELETE,
        NOTIFICATION_FULLSCREEN, ON_NEW_TOKEN
    }

    companion object {
        /** The message's extras as JSON (values as text); null when there are none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): JsonObject? {
            if (bundle.isEmpty) return null
            return JsonObject().apply {
                bundle.keySet().forEach { key -> addProperty(key, bundle.get(key)?.toString()) }
            }
        }
    }
}
