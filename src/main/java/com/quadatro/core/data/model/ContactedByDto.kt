/*
 * An id and name pair whose fields are both nullable and have no JSON key annotations.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep

@Keep
data class ContactedByDto(
    val id: Long?,
    val name: String?,
)
