package com.quadatro.orgovik.features.main

import android.content.Context
import android.content.Intent
import com.quadatro.core.data.db.AppDatabase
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
 * Job 8: when the database is wiped by a destructive migration the shell ends the session: the
 * login screen opens on a task of its own, the session's preferences are cleared and the shell
 * closes.
 */
@RunWith(AppTestRunner::class)
class MainSessionWipeTest {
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
