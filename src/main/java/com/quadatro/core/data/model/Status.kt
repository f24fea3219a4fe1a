/*
 * Serializable pair of a required status and an optional comment.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Status(
    val status: String,
    val comment: String?
) : Serializable
