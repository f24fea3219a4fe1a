/*
 * Serializable wrapper for one event string, kept outside the BaseAction hierarchy.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
internal data class LifecycleEvent(
    val event: String
): Serializable
