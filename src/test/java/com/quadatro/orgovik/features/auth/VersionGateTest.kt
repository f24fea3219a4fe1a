/*
 * The first test calls LoginViewModel.checkVersion directly. The second answers the version
 * request from the shared organizer server, takes LoginActivity from a login result through PIN
 * creation, and polls the activities it starts. The handler path is kept so that @After can remove
 * it, and later tests on the same server then get no forced update.
 */
package com.quadatro.orgovik.features.auth

import android.content.Intent
import android.os.Looper
import com.chaos.view.PinView
import com.quadatro.core.data.model.InternalInfoDto
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.core.data.model.VersionBound
import com.quadatro.core.data.model.VersionBoundAction
import com.quadatro.core.data.model.VersionInfo
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode

/**
 * From the program's start: the server's version bounds against this build (versionName
 * 1.0). The hard bound wins over the light one, and a hard bound above this version, answered by
 * the server after the PIN, opens the forced-update screen instead of the shell.
 */
@RunWith(AppTestRunner::class)
class VersionGateTest {
    private var infoPath = ""

    @After
    fun stopAnswering() {
        runCatching { AppTestRunner.organizerServer.removeContext(infoPath) }
    }

    private fun bound(android: String) =
        VersionBound("0", android, "update", listOf(VersionBoundAction("go", null, null, "https://example.org")))

    @Test
    fun hardBoundWinsOverTheLightOne() {
        val model = Robolectric.buildActivity(LoginActivity::class.java).setup().get().viewModel
        // No version info gives VALID. In these cases the first VersionInfo bound acts as the
        // light one. Light 1.0 is not above 1.0 and hard 0.9 is below it, so the result is VALID.
        // Light 1.0.1 gives LIGHT_UPDATE. Light 2 and hard 1.1 both exceed 1.0, and STRONG_UPDATE
        // wins.
        assertEquals(LoginViewModel.VersionStatus.VALID, model.checkVersion(InternalInfoDto(null)).status)
        assertEquals(LoginViewModel.VersionStatus.VALID, model.checkVersion(InternalInfoDto(VersionInfo(bound("1.0"), bound("0.9")))).status)
        assertEquals(LoginViewModel.VersionStatus.LIGHT_UPDATE, model.checkVersion(InternalInfoDto(VersionInfo(bound("1.0.1"), null))).status)
        assertEquals(LoginViewModel.VersionStatus.STRONG_UPDATE, model.checkVersion(InternalInfoDto(VersionInfo(bound("2"), bound("1.1")))).status)
    }

    @Test
    fun hardBoundAboveThisVersionAfterThePinForcesTheUpdateScreen() {
        // answer registers the handler under the decoded path and returns the context path for
        // later removal. The hard android bound of 2 is above 1.0, and the light bound is null.
        infoPath = MainStart.answer(decode(-162537422646223L)) {
            val bound = """{"ios":"0","android":"2","message":"update","actions":[{"title":"go","target":"https://example.org"}]}"""
            """{"app_versions":{"light":null,"hard":$bound}}"""
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Calls the success callback directly, so no token request is sent.
        activity.onLoginSuccess(ResponceOAuthToken("a1", "bearer", "r1", 3600, "s"))
        activity.findViewById<PinView>(R.id.pinCreate)!!.setText("1234")
        activity.findViewById<PinView>(R.id.pinRepeat)!!.setText("1234")

        val app = shadowOf(activity.application)
        var started: Intent? = null
        // The server answers on another thread, so each round idles the main looper, for up to 5
        // seconds in all. Intents with no component are skipped.
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = generateSequence { app.nextStartedActivity }.firstOrNull { it.component != null }
            Thread.sleep(20)
        }
        assertEquals(DeprecatedActivity::class.java.name, started!!.component!!.className)
        // Exactly these two flags are set, so the forced-update screen starts in a new task and
        // the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }
}
