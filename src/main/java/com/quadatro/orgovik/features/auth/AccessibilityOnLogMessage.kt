/*
 * Supplies one fixed log message, decoded again on every invocation.
 */
package com.quadatro.orgovik.features.auth

import strings.StringDecoder.decode

object AccessibilityOnLogMessage : Function0<String> {
    override fun invoke(): String {
        return decode(-1328182956846031L)
    }
}
