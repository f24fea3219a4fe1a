package com.quadatro.orgovik.features.auth

import com.quadatro.core.data.model.InternalInfoDto
import com.quadatro.core.data.model.VersionBound
import com.quadatro.core.data.model.VersionBoundAction
import com.quadatro.core.data.model.VersionInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.quadatro.orgovik.AppTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 4, from the program's start: the server's version bounds against this build (versionName
 * 1.0). The hard bound wins over the light one, and a hard bound above this version opens the
 * forced-update screen.
 */
@RunWith(AppTestRunner::class)
class VersionGateTest {
    private fun bound(android: String) =
        VersionBound("0", android, "update", listOf(VersionBoundAction("go", null, null, "https://example.org")))

    @Test
    fun hardBoundAboveThisVersionForcesTheUpdateScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val model = activity.viewModel
        assertEquals(LoginViewModel.VersionStatus.VALID, model.checkVersion(InternalInfoDto(null)).status)
        assertEquals(LoginViewModel.VersionStatus.VALID, model.checkVersion(InternalInfoDto(VersionInfo(bound("1.0"), bound("0.9")))).status)
        assertEquals(LoginViewModel.VersionStatus.LIGHT_UPDATE, model.checkVersion(InternalInfoDto(VersionInfo(bound("1.0.1"), null))).status)
        val strong = model.checkVersion(InternalInfoDto(VersionInfo(bound("2"), bound("1.1"))))
        assertEquals(LoginViewModel.VersionStatus.STRONG_UPDATE, strong.status)

        activity.onVersionResult(strong) { throw AssertionError("a forced update must not go on to the shell") }
        assertEquals(DeprecatedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
