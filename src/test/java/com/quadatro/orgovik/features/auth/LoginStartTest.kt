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
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The program starts on the login screen, and a login with no site address stored is refused;
 * a login sends the typed account to the organizer server's token endpoint.
 */
@RunWith(AppTestRunner::class)
class LoginStartTest {
    private var tokenPath = ""

    @After
    fun stopAnswering() {
        runCatching { AppTestRunner.organizerServer.removeContext(tokenPath) }
    }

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

    @Test
    fun loginSendsTheTypedAccountForAToken() {
        val sent = ArrayBlockingQueue<String>(1)
        tokenPath = MainStart.answer("oauth/token") { exchange ->
            sent.add(String(exchange.requestBody.readBytes()))
            """{"access_token":"a1","token_type":"bearer","refresh_token":"r1","expires_in":3600,"scope":"s"}"""
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextSiteAddress)!!.setText("example.org")
        activity.findViewById<EditText>(R.id.editTextLoginUserLogin)!!.setText("ivanov")
        activity.findViewById<EditText>(R.id.editTextLoginUserPassword)!!.setText("secret")
        activity.findViewById<OutlineButton>(R.id.buttonLogin)!!.performClick()

        assertEquals(View.VISIBLE, activity.findViewById<ProgressBar>(R.id.pbWait)!!.visibility)
        val form = sent.poll(5, TimeUnit.SECONDS)!!.split('&')
        assertTrue(form.containsAll(listOf("username=ivanov", "password=secret")))
        // The answer is handled (after it the login wipes the local tables, whose SQL is hidden here).
        val end = System.currentTimeMillis() + 5000
        while (activity.findViewById<ProgressBar>(R.id.pbWait)!!.visibility == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
