/*
 * An action recording the method used to sign up; its id is transient.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class SignUp(val method: String): BaseAction() {
    @Transient
    override val actionId: String = StringDecoder.decode(-1008912267930575L)
}
