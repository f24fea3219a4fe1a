/*
 * Action model that holds only the login method string, plus its own transient actionId.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
internal data class Login(
    val method: String,
) : BaseAction() {

    @Transient
    override val actionId: String = StringDecoder.decode(-1001928651107279L)
}
