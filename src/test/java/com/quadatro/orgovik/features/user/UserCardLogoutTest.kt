package com.quadatro.orgovik.features.user

import android.content.Intent
import app.location.search.LocationJsonParser
import android.view.View
import android.widget.Button
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserRole
import com.quadatro.core.system.dialogs.LogoutDialog
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.territories.presentation.card.view.CardClickListener
import com.quadatro.orgovik.features.user.presentation.view.UserCardFragment
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKDefaultValidationHandler
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user's card, opened from the drawer header; its logout goes back to the login screen. */
@RunWith(AppTestRunner::class)
class UserCardLogoutTest {
    /** The shell, and the card its drawer header opens. */
    private fun openCard(): Pair<MainActivity, UserCardFragment> {
        val main = MainStart.start()
        main.navigationView!!.getHeaderView(0).performClick()
        MainStart.idle()
        return main to MainStart.find<UserCardFragment>(main)!!
    }

    @Test
    fun theHeaderOpensTheCardAndLogoutReturnsToTheLoginScreen() {
        val (main, card) = openCard()
        listOf(R.id.tvLastName, R.id.userPhoneEt, R.id.userBirthDate, R.id.rvSocials, R.id.btnSave)
            .forEach { assertTrue(card.requireView().findViewById<View>(it)!!.isShown) }

        card.requireView().findViewById<View>(R.id.btnLogOut)!!.performClick()
        MainStart.idle()
        val dialog = card.childFragmentManager.fragments.filterIsInstance<LogoutDialog>().single()
        dialog.requireView().findViewById<Button>(R.id.btnAccept)!!.performClick()
        MainStart.idle()

        // The session wipe: the login screen starts on a cleared task, the shell closes.
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertTrue(main.isFinishing)
    }

    /** With no municipality chosen, a tap on the city row starts no load and leaves no spinner. */
    @Test
    fun theCityRowWithNoMunicipalityLeavesNoSpinner() {
        val (_, card) = openCard()
        // The row's listener as the card sets it once the stored user arrives (it doesn't here).
        CardClickListener(card, 6).onClick(card.requireView().findViewById(R.id.userCity))
        MainStart.idle()
        assertEquals(View.GONE, card.requireView().findViewById<View>(R.id.pbUserCity)!!.visibility)
    }

    /** The stored user arrives (as observeUser would emit it; its table is missing here), so its save fails: a toast says so. */
    @Test
    fun aFailedSaveShowsAToast() {
        val (_, card) = openCard()
        val user = User(1L, Name("Anna", null, "Petrova"), null, null, null, null, null, null, null, null, null, 2L,
            emptyList(), UserRole.PROJECT_MANAGER, null, null)
        UserCardFragment::class.java.getDeclaredMethod("init", User::class.java).apply { isAccessible = true }.invoke(card, user)
        card.requireView().findViewById<View>(R.id.btnSave)!!.performClick()
        MainStart.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** A rotation or a process restore: the fragment manager makes the card's camera again from its class name. */
    @Test
    fun theCameraIsMadeAgainFromItsClassName() {
        val (main, card) = openCard()
        val fm = card.parentFragmentManager
        val camera = fm.fragmentFactory.instantiate(main.classLoader, CameraFragment::class.java.name) as CameraFragment
        fm.beginTransaction().add(camera, CameraFragment::class.java.name).commitNow()
        MainStart.idle()
        assertTrue(camera.dialog!!.isShowing)
    }

    /** The card's VK login asks VK for the user (LocationJsonParser): a server that keeps failing ends it with an error. */
    @Test
    fun theVkLoginsRequestGivesUpWhenTheServerKeepsFailing() {
        val config = VKApiConfig(RuntimeEnvironment.getApplication(), 1, VKDefaultValidationHandler(RuntimeEnvironment.getApplication()))
        val manager = object : VKApiManager(config) {
            override val executor = object : OkHttpExecutor(OkHttpExecutorConfig(config)) {
                override fun execute(call: OkHttpMethodCall) = """{"error":{"error_code":10,"error_msg":"Internal server error"}}"""
            }
        }
        var failure: Throwable? = null
        val run = Thread { try { LocationJsonParser().onExecute(manager) } catch (e: Throwable) { failure = e } }
        run.isDaemon = true
        run.start()
        run.join(60_000)
        assertFalse(run.isAlive)
        assertTrue(failure is VKApiException)
    }
}
