/*
 * Supplies one fixed log message, decoded again on every invocation.
 */
package com.quadatro.orgovik.features.auth

import strings.StringDecoder.decode

object AccessibilityOffLogMessage : Function0<String> {
    override fun invoke(): String {
        return decode(-1325017565948879L)
    }
}
