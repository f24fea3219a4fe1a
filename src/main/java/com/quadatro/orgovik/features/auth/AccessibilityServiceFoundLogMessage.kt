/*
 * Supplies one constant log message, decoded afresh each time it is invoked.
 */
package com.quadatro.orgovik.features.auth

import strings.StringDecoder.decode

object AccessibilityServiceFoundLogMessage : Function0<String> {
    override fun invoke(): String {
        return decode(-1326980366003151L)
    }
}
