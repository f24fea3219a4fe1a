/*
 * Pairs a nullable key with a nullable JSON object value.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class UserProperty(
    val key: String?,
    val value: JsonObject?
)
