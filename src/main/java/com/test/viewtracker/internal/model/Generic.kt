/*
 * Action model wrapping an arbitrary Gson JsonObject, such as one returned by Bundle.toJson, under
 * its own transient actionId.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import strings.StringDecoder

@Keep
internal data class Generic(
    val obj: JsonObject
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-1000068930268111L)
}
