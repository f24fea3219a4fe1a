/*
 * Serializable record of which member was completed, when, and by whom.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WareDto(
    val member: WareMember?,
    val completedAt: Long?,
    val completedBy: WareOwnerDto?,
) : Serializable
