/*
 * Records a non-fatal error as an action, keeping its message and stack trace as text.
 */
package com.test.viewtracker.internal.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class NonFatalException(val message: String, val stackTrace: String): BaseAction() {
    @Transient
    override val actionId: String = StringDecoder.decode(-1003917220965327L)
    companion object
}
