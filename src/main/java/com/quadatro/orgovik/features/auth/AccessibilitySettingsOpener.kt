/*
 * Logs a tracker event, then starts an activity for a result using an intent whose action string
 * is decoded; 345 is the request code the result returns with.
 */
package com.quadatro.orgovik.features.auth

import android.content.Intent
import com.test.viewtracker.api.Tracker
import strings.StringDecoder.decode

class AccessibilitySettingsOpener(private val activity: LoginActivity) : Function0<Unit> {
    override fun invoke() {
        Tracker.logEvent(decode(-1326095602740175L), decode(-1326142847380431L))
        activity.startActivityForResult((Intent(decode(-1326245926595535L))), 345)
    }
}
