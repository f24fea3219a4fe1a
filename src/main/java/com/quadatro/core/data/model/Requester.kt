/*
 * Immutable record of a person identified by a numeric id; every other field, including the
 * address parts, phone and age, may be null.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Requester(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val region: String?,
    val municipality: String?,
    val township: String?,
    val street: String?,
    val house: String?,
    val flat: String?,
    val phone: String?,
    val age: Int?,
    val socialStatus: String?
) : Serializable
