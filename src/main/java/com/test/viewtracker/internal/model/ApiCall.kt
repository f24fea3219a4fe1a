/*
 * Action model pairing a serializable request with its response, identified by its own transient
 * actionId that serialization skips.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
internal data class ApiCall(
    val request: Serializable,
    val response: Serializable
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-997938626489295L)
}
