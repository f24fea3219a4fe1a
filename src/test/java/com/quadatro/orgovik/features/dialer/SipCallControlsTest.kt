package com.quadatro.orgovik.features.dialer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.linphone.core.Address
import org.linphone.core.Call
import org.junit.runner.RunWith

/**
 * The start configures the SIP core; while a call is active the flow's toolbar shows the
 * hang-up button, whose tap ends the calls and drops the queued DTMF digits; a call's end (not an
 * error) runs the end action once (the voters table saves the call's recording there).
 */
@RunWith(AppTestRunner::class)
class SipCallControlsTest {
    private fun idle() = MainStart.idle()

    @Test
    fun activeCallShowsTheHangUpButtonWhichEndsTheCall() {
        val activity = MainStart.start()
        assertNotNull(SIPDialer.core)
        val endCall = activity.findViewById<ImageView>(R.id.btnEndCall)!!
        SIPDialer.callActiveSubject.onNext(false)
        idle()
        // the call state reaches the toolbar through an Rx io thread, then the main looper
        MainStart.idleUntil { endCall.visibility == View.GONE }
        assertEquals(View.GONE, endCall.visibility)

        // the engine reports an outgoing call with digits to send once connected
        SIPDialer.dtmfSequence = SIPDialer.DtmfSequence(2, "15")
        SIPDialer.callActiveSubject.onNext(true)
        idle()
        MainStart.idleUntil { endCall.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, endCall.visibility)
        SIPDialer.durationListener!!("00:05")
        assertEquals("00:05", activity.findViewById<TextView>(R.id.tvCallDuration)!!.text.toString())

        endCall.performClick()
        assertNull(SIPDialer.dtmfSequence)
    }

    @Test
    fun onlyTheCallsEndRunsTheEndActionOnceThenTheControlsHide() {
        val activity = MainStart.start()
        val core = SIPDialer.core!!
        // a call as the engine reports it (the stand-in's calls are made by the engine only)
        val call = Call::class.java.getDeclaredConstructor(Address::class.java)
            .apply { isAccessible = true }.newInstance(core.createAddress("sip:+70000000000@sip.local"))
        var ended = 0
        SIPDialer.onCallEnded = { ended++ }
        SIPDialer.callActiveSubject.onNext(true)
        idle()

        SIPDialer.coreListener.onCallStateChanged(core, call, Call.State.Error, "")
        idle()
        // (the subject is process-wide: an earlier test's active call may still be on its way here, before this end)
        MainStart.idleUntil { activity.findViewById<ImageView>(R.id.btnEndCall)!!.visibility == View.GONE }
        assertEquals(0, ended)
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.btnEndCall)!!.visibility)
        SIPDialer.coreListener.onCallStateChanged(core, call, Call.State.End, "")
        SIPDialer.coreListener.onCallStateChanged(core, call, Call.State.End, "")
        assertEquals(1, ended)
        assertNull(SIPDialer.onCallEnded)
    }
}
