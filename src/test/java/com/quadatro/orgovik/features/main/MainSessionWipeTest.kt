package com.quadatro.orgovik.features.main

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.App
import com.quadatro.orgovik.R
import org.junit.After
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.features.auth.LoginActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/**
 * When the database is wiped by a destructive migration the shell ends the session: the
 * login screen opens on a task of its own, the session's preferences are cleared and the shell
 * closes. When the server refuses the token and its refresh and the new login fail too, a dialog
 * says so and its button closes the shell.
 */
@RunWith(AppTestRunner::class)
class MainSessionWipeTest {
    @After
    fun stopAnswering() {
        runCatching { AppTestRunner.organizerServer.removeContext("/") }
    }

    @Test
    fun refusedTokenRefreshAndLoginAskToCloseTheShell() {
        val activity = MainStart.start()
        // The token is refused (401); the refresh and the new login are refused as well (400).
        AppTestRunner.organizerServer.createContext("/") { exchange ->
            exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("oauth/token")) 400 else 401, -1)
            exchange.close()
        }
        App.instance.getComponent().getAppRepository().getTasks().execute()
        MainStart.idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(DesignedQuestionDialog::class.java.name) as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.btnAccept)!!.performClick()
        MainStart.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destructiveMigrationReturnsToLoginAndClearsTheSession() {
        val activity = MainStart.start()
        val session = activity.applicationContext.getSharedPreferences(decode(-1135377579961295L), Context.MODE_PRIVATE)
        session.edit().putString("last", "x").commit()

        @Suppress("UNCHECKED_CAST")
        (AppDatabase.destructiveMigrationFlow as MutableSharedFlow<Unit>).tryEmit(Unit)
        MainStart.idle()

        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertNull(session.getString("last", null))
        assertTrue(activity.isFinishing)
        assertTrue(AppDatabase.destructiveMigrationFlow.replayCache.isEmpty())
    }
}
