/*
 * Wraps a list of Long ids in a Serializable value that @Keep protects from code shrinking.
 */
package com.quadatro.core.global.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChangedTaskIds(
    val ids: List<Long>,
) : Serializable
