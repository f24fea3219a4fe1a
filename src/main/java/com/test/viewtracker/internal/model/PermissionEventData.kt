/*
 * Pairs a permission identifier with whether it was granted; Java-serializable.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PermissionEventData(
    val permissionId: String,
    val isGranted: Boolean
): Serializable
