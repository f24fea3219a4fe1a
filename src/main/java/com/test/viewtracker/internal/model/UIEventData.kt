/*
 * Describes one UI event: the element id, the event type and an optional screenshot string.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UIEventData(
    val elementId: String,
    val type: UIEventType,
    val screenshot: String?
) : Serializable
