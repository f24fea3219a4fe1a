package com.quadatro.orgovik.features.auth

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/**
 * The login screen's start sends the user to the accessibility settings (request 345); back from
 * there, with the recorder app installed, a dialog offers it, and its button opens the app's screen.
 */
@RunWith(AppTestRunner::class)
class RecorderPromptTest {
    @Test
    fun backFromSettingsWithTheRecorderInstalledOffersToOpenIt() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The recorder app, under the names the screen looks for.
        val pm = shadowOf(activity.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = decode(-1337868108098511L) })
        val recorder = ComponentName(decode(-1325309623725007L), decode(-1325412702940111L))
        pm.addActivityIfNotPresent(recorder)

        // The start itself sends the user there (no accessibility service is on), besides asking for permissions.
        val settings = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.requestCode == 345 }
        assertEquals(decode(-1326245926595535L), settings.intent.action)

        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(DesignedQuestionDialog::class.java.name) as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.btnAccept)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(recorder, shadowOf(activity).nextStartedActivity.component)
    }
}
