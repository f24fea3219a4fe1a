/*
 * An action recording how a content item, given by type, id and name, was shared.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class Share(
    val method: String,
    val contentType: String,
    val itemId: String,
    val itemName: String
): BaseAction() {
    @Transient
    override val actionId: String = StringDecoder.decode(-1008487066168271L)
}
