/*
 * Robolectric tests of DialerActivity, started by an intent that carries a phone number. Without
 * granted permissions the activity finishes right after setup, with no SIM dialog and no started
 * activity. With permissions and two enabled phone accounts registered in the shadow
 * TelecomManager, setup shows SelectSIMDialog with one radio button per account. Clicking the
 * second button places one call through TelecomManager whose extras hold that account's handle,
 * and the activity then finishes. Each test builds its activity from a fresh dialerIntent.
 */
package com.quadatro.orgovik.features.dialer.presentation

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.RadioButton
import android.widget.RadioGroup
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/** The dialer is started by intent with a number and places the call on the SIM the user picks. */
@RunWith(AppTestRunner::class)
class DialerActivityTest {
    /**
     * The activity reads the number from this extra; the second test finds the same number at the
     * end of the placed call's address.
     */
    private fun dialerIntent() = Intent(RuntimeEnvironment.getApplication(), DialerActivity::class.java)
        .putExtra(decode(-1721730810178511L), "+70000000000")

    @Test
    fun withoutTheCallPermissionTheDialerClosesAtOnceAndShowsNoSimChoice() {
        // setup() drives create, start and resume, and nothing is granted in this test, so the
        // finish has to happen during those steps.
        val activity = Robolectric.buildActivity(DialerActivity::class.java, dialerIntent()).setup().get()
        assertTrue(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectSIMDialog })
        // A null next started activity means no intent was fired, not even a fallback dialer.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun withTwoSimsAndNoDefaultTheChosenSimPlacesTheCall() {
        val app = RuntimeEnvironment.getApplication()
        // the permissions under the names the activity asks for, and the platform's own for placeCall
        shadowOf(app).grantPermissions(decode(-1721760874949583L), decode(-1722306335796175L), Manifest.permission.CALL_PHONE)
        val telecom = app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // mapIndexed gives the handles "sim0" and "sim1", with addresses tel:+79000000000 and
        // tel:+79000000001.
        val sims = listOf("SIM 1", "SIM 2").mapIndexed { i, label ->
            PhoneAccountHandle(ComponentName(app, DialerActivity::class.java), "sim$i").also {
                val account = PhoneAccount.builder(it, label).setAddress(Uri.parse("tel:+7900000000$i"))
                // the device has both SIMs switched on (the builder's setter is hidden from apps)
                PhoneAccount.Builder::class.java.getMethod("setIsEnabled", Boolean::class.javaPrimitiveType).invoke(account, true)
                // Both accounts are registered and no default outgoing account is set, so the
                // activity has to ask which one to use.
                telecom.registerPhoneAccount(account.build())
            }
        }

        val activity = Robolectric.buildActivity(DialerActivity::class.java, dialerIntent()).setup().get()
        // Idling the main looper lets the posted dialog transaction run before the fragment list
        // is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single { it is SelectSIMDialog } as SelectSIMDialog
        val choices = dialog.requireView().findViewById<RadioGroup>(R.id.radioGroup)!!
        // Two children means one choice per registered account.
        assertEquals(2, choices.childCount)
        assertFalse(activity.isFinishing)

        (choices.getChildAt(1) as RadioButton).performClick()
        // The click's handling is posted to the main looper, so idling is needed before the call
        // shows up.
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(telecom).onlyOutgoingCall
        assertEquals(Uri.parse(decode(-1721709335342031L) + "+70000000000"), call.address)
        // Child 1 was clicked and sims[1] is "sim1", so the radio buttons follow the order the
        // accounts were registered in.
        assertEquals(sims[1], call.extras.getParcelable<PhoneAccountHandle>(decode(-1720992075803599L)))
        assertTrue(activity.isFinishing)
    }
}
