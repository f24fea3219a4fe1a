/*
 * Builds a log line from a decoded prefix and the accessibility-enabled value, read from the
 * shared IntRef only when invoked.
 */
package com.quadatro.orgovik.features.auth

import kotlin.jvm.internal.Ref
import strings.StringDecoder.decode

class AccessibilityEnabledLogMessage(private val accessibilityEnabled: Ref.IntRef) : Function0<String> {
    override fun invoke(): String {
        return decode(-1327774934952911L) + accessibilityEnabled.element
    }
}
