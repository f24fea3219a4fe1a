/*
 * Builds a log line from a decoded prefix, then the two service names separated by a single space.
 */
package com.quadatro.orgovik.features.auth

import strings.StringDecoder.decode

class AccessibilityServiceCompareLogMessage(
    private val accessibilityService: String,
    private val service: String
) : Function0<String> {
    override fun invoke(): String {
        return decode(-1323840744909775L) + accessibilityService + " " + service
    }
}
