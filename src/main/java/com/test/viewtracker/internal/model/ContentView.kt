/*
 * Action model describing content by type, item id and item name, with its own transient actionId.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
internal data class ContentView(
    val contentType: String,
    val itemId: String,
    val itemName: String
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-998316583611343L)
}
