package com.quadatro.orgovik.features.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import com.chaos.view.PinView
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/**
 * After the login the user creates a PIN, repeats it, and the shell opens; on a later start
 * with a token and a PIN stored the PIN pad shows instead of the form, and the right PIN opens the
 * shell.
 */
@RunWith(AppTestRunner::class)
class LoginPinTest {
    private fun waitFor(what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return what()
    }

    @Test
    fun createdAndRepeatedPinOpensTheShell() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The server's answer to the login (LoginStartTest sends it).
        activity.onLoginSuccess(ResponceOAuthToken("a1", "bearer", "r1", 3600, "s"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginViewModelState.PIN_CREATE, activity.viewModel.state.value)
        val pinCreate = activity.findViewById<PinView>(R.id.pinCreate)!!
        val pinRepeat = activity.findViewById<PinView>(R.id.pinRepeat)!!
        assertEquals(View.VISIBLE, pinCreate.visibility)

        pinCreate.setText("1234")
        assertEquals(true, waitFor { pinRepeat.visibility == View.VISIBLE })
        pinRepeat.setText("1234")

        // The version check (no answer from this server) lets the shell open, with LoginActivity's extra.
        assertFalse(startedShell(activity).getBooleanExtra(decode(-1330953210751951L), true))
    }

    @Test
    fun storedTokenAndPinShowThePinPadAndTheRightPinOpensTheShell() {
        // What the last session stored, under the names the start reads them by.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(decode(-1335922487913423L), 0).edit().putString(decode(-1335965437586383L), "a1").commit()
        app.getSharedPreferences(decode(-1342923284605903L), 0).edit().putString(decode(-1342996299049935L), "a1").commit()
        app.getSharedPreferences(decode(-1332916010806223L), 0).edit().putString(decode(-1336012682226639L), "4321")
            .putString(decode(-1342781550685135L), "4321").putString(decode(-1342807320488911L), "4321").commit()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).create()
        shadowOf(app).grantPermissions(*controller.get().permissions.toTypedArray())
        val activity = controller.start().resume().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginViewModelState.PIN_ENTER, activity.viewModel.state.value)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonLogin)!!.visibility)

        activity.findViewById<PinView>(R.id.pinEnter)!!.setText("4321")
        assertFalse(startedShell(activity).getBooleanExtra(decode(-1322801362824143L), true))
    }

    /** The shell LoginActivity starts (after its permission request), once the version check is done. */
    private fun startedShell(activity: LoginActivity): Intent {
        val started = mutableListOf<Intent>()
        val app = shadowOf(activity.application)
        waitFor { generateSequence { app.nextStartedActivity }.toCollection(started).any { it.component?.className == MainActivity::class.java.name } }
        return started.single { it.component?.className == MainActivity::class.java.name }
    }
}
