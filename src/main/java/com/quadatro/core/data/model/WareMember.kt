/*
 * Serializable name parts and birthday of a member; every field may be null.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WareMember (
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthday: String?
) : Serializable
