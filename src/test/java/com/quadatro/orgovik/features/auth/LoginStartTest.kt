package com.quadatro.orgovik.features.auth

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.quadatro.orgovik.App
import com.quadatro.orgovik.R
import com.quadatro.uikit.OutlineButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/** The program starts on the login screen, and a login with no site address stored is refused. */
@RunWith(AppTestRunner::class)
class LoginStartTest {
    @Test
    fun startsOnLoginFormAndRefusesEmptySite() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        val fields = listOf(R.id.editTextSiteAddress, R.id.editTextLoginUserLogin, R.id.editTextLoginUserPassword, R.id.buttonLogin)
        fields.forEach { assertTrue(activity.findViewById<View>(it)!!.isShown) }
        assertEquals(LoginViewModelState.LOGIN_FORM, activity.viewModel.state.value)

        // Empty site field and no server host stored (the names LoginActivity reads it under).
        activity.findViewById<EditText>(R.id.editTextSiteAddress)!!.setText("")
        activity.getSharedPreferences(decode(-1340573937494991L), 0).edit()
            .putString(decode(-1340646951939023L), "").commit()
        activity.findViewById<OutlineButton>(R.id.buttonLogin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Refused before any request: no progress, the form stays.
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.pbWait)!!.visibility)
        assertEquals(LoginViewModelState.LOGIN_FORM, activity.viewModel.state.value)
    }
}
