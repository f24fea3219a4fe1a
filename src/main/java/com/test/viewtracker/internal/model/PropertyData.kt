/*
 * Holds one key's old and new values; either may be null.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PropertyData(val key: String, val oldValue: String?, val newValue: String?): Serializable
