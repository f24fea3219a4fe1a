/*
 * Serializable name parts of WareDto's completer, each of them nullable.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WareOwnerDto (
    val firstName: String?,
    val lastName: String?,
    val middleName: String?
) : Serializable
