/*
 * Builds a log line from a decoded prefix and the exception's message, which prints as "null" when
 * absent.
 */
package com.quadatro.orgovik.features.auth

import android.provider.Settings
import strings.StringDecoder.decode

class AccessibilitySettingMissingLogMessage(private val e: Settings.SettingNotFoundException) : Function0<String> {
    override fun invoke(): String {
        return decode(-1326417725287375L) + e.message
    }
}
