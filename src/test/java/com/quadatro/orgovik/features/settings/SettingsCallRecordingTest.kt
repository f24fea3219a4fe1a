package com.quadatro.orgovik.features.settings

import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.settings.presentation.view.RecordTestFragment
import com.quadatro.orgovik.features.settings.presentation.view.RecordTestResultFragment
import com.quadatro.orgovik.features.settings.presentation.view.SettingsListFragment
import com.quadatro.orgovik.features.supporters.presentation.table.view.PhoneCallRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode
import java.io.File

/**
 * From the drawer's settings: the call-recording test dials a test call recorded into its
 * folder, then shows the result. (The settings list keeps the audio card with this row hidden.)
 */
@RunWith(AppTestRunner::class)
class SettingsCallRecordingTest {
    @Test
    fun theTestCallIsDialledAndItsResultShown() {
        val main = MainStart.startOn(R.id.flowSettingsFragment)
        val settings = MainStart.find<SettingsListFragment>(main)!!
        settings.requireView().findViewById<View>(R.id.mpRecordTest)!!.performClick()
        MainStart.idle()
        val test = MainStart.find<RecordTestFragment>(main)!!

        test.requireView().findViewById<View>(R.id.btnCall)!!.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(decode(-1151737110391759L), dial.action)
        assertEquals(decode(-1151853074508751L), dial.dataString)
        assertEquals(RecordTestFragment.getRecordsPath() + File.separator + decode(-1151573901634511L), PhoneCallRecorder.destination)
        val next = test.requireView().findViewById<View>(R.id.btnNext)!!
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.GONE, test.requireView().findViewById<View>(R.id.btnCall)!!.visibility)

        // The test call's line goes off hook, then idle: the recorder takes the call, which uses up its destination.
        listOf(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE).forEach {
            main.sendBroadcast(Intent(decode(-1944708332317647L)).putExtra(TelephonyManager.EXTRA_STATE, it))
        }
        MainStart.idle()
        assertEquals(null, PhoneCallRecorder.destination)

        // Robolectric's recorder writes no file: the result says nothing was recorded; done goes back to the settings list.
        next.performClick()
        MainStart.idle()
        val result = MainStart.find<RecordTestResultFragment>(main)!!
        assertEquals(main.getString(R.string.fm_record_test_failed), result.requireView().findViewById<TextView>(R.id.tvResult)!!.text.toString())
        result.requireView().findViewById<View>(R.id.btnDone)!!.performClick()
        MainStart.idle()
        assertEquals(R.id.settingsListFragment, NavHostFragment.findNavController(settings).currentDestination!!.id)
    }
}
