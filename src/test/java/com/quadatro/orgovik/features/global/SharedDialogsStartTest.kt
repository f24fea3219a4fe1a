package com.quadatro.orgovik.features.global

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.dialogs.RoundedGeoPickerDialog
import com.quadatro.feature_modules.FeatureStart.flowScreen
import com.quadatro.feature_problem.presentation.landing.ProblemLandingFragment
import com.quadatro.feature_problem.presentation.newproblem.NewProblemFragment
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.features.global.presentation.AcceptanceDialog
import com.quadatro.orgovik.features.global.presentation.GeoPickerDialog
import com.quadatro.orgovik.features.global.presentation.syncDialog.view.SyncProgressDialog
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollFragment
import com.quadatro.uikit.CustomHintFormTextField
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import strings.StringDecoder.decode
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The shared dialogs as the started program opens them. The day's checklist (over the
 * shell) shows the day's counts and runs its action on accept. A task poll's map question opens
 * the point picker and takes the point confirmed there; a new problem's address opens the rounded
 * map picker. A sync that loses its network shows
 * the progress dialog, whose button leads to the settings.
 */
@RunWith(AppTestRunner::class)
class SharedDialogsStartTest {
    private val baseUrl: String? = System.getProperty(OrganizerApi.BASE_URL_PROPERTY)

    @After
    fun restoreServer() {
        System.setProperty(OrganizerApi.BASE_URL_PROPERTY, baseUrl!!)
    }

    @Test
    fun aMapQuestionTakesThePointConfirmedInThePicker() {
        val question = ColumnStructure("g1", 1L, ColumnStructure.Type.GEOPOINT_MANUALLY, null, null, "Where was the picket?",
            false, false, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val task = FullTask(5L, TaskType.EXIT_POLL_TASK, "Exit poll at school 12", 0L, 0L, Creator(1, Name("Anna", null, "Orlova")),
            "NEW", "HIGH", null, null, null, null, null, null, null, null, null, null, listOf(question), listOf(question), null, null,
            null, null, false, listOf(question), null, false)
        val activity = MainStart.start()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.fragments.single()
        val taskHost = flow.childFragmentManager.findFragmentById(R.id.taskhost) as NavHostFragment
        taskHost.navController.navigate(R.id.exitPollFragment,
            Bundle().apply { for (key in listOf(-1414580518972367L, -1414601993808847L)) putSerializable(decode(key), task) })
        MainStart.idle()
        val poll = taskHost.childFragmentManager.primaryNavigationFragment as ExitPollFragment
        val rows = poll.requireView().findViewById<ViewGroup>(R.id.voterPollContainer)!!.getChildAt(0) as RecyclerView
        val field = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<MapView>(R.id.mapView)!!

        field.performClick()
        MainStart.idle()

        val picker = poll.childFragmentManager.findFragmentByTag(GeoPickerDialog::class.java.name) as GeoPickerDialog
        assertTrue(picker.dialog!!.isShowing)
        val map = picker.requireView().findViewById<MapView>(R.id.mapView)!!.map
        // It opens where the question's map stands (its fallback point: no location here).
        assertEquals(66.683878 to 93.818005, map.cameraPosition.target.let { it.latitude to it.longitude })
        // The user drags the map to the place; the camera stops there, then the point is saved.
        map.move(CameraPosition(Point(55.7512, 37.6184), 16f, 0f, 0f))
        picker.requireView().findViewById<Button>(R.id.btnSave)!!.performClick()
        MainStart.idle()

        assertEquals(null, poll.childFragmentManager.findFragmentByTag(GeoPickerDialog::class.java.name))
        assertEquals("37.6184,55.7512", poll.viewModel.uiSubject.value!!.answers.single { it.id == "g1" }.value)
    }

    @Test
    fun aNewProblemsAddressOpensTheRoundedMapPicker() { // the problems' picker
        val activity = MainStart.startOn(R.id.flowFragmentProblem)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) // the landing's help sheet follows by itself
        (activity.flowScreen() as DialogFragment).dismiss()
        MainStart.idle()
        (activity.flowScreen() as ProblemLandingFragment).requireView().findViewById<View>(R.id.btnToNewProblem)!!.performClick()
        MainStart.idle()
        // The category list hands its choice on under another hidden name than the next screen reads
        // (README, Known limits): its action, with the name the sub-category list reads.
        activity.flowScreen().findNavController().navigate(R.id.action_categoryListFragment_to_subCategoryListFragment,
            Bundle().apply { putString(decode(-34143670299599L), "Roads"); putString(decode(-34229569645519L), "Roads") })
        MainStart.idle()
        val subCategories = activity.flowScreen().requireView().findViewById<RecyclerView>(R.id.rvCategoryList)!!
        subCategories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clCategory)!!.performClick()
        MainStart.idle()
        val newProblem = activity.flowScreen() as NewProblemFragment

        newProblem.requireView().findViewById<CustomHintFormTextField>(R.id.tilAddress)!!.editText!!.performClick()
        MainStart.idle()

        val picker = newProblem.parentFragmentManager.findFragmentByTag(RoundedGeoPickerDialog::class.java.name) as RoundedGeoPickerDialog
        assertTrue(picker.dialog!!.isShowing)
        assertTrue(picker.requireView().findViewById<View>(R.id.mapView) is MapView)
    }

    @Test
    fun theDaysChecklistListsTheWorkAndAcceptRunsTheAction() { // nothing in the code opens it, the test does
        val activity = MainStart.start()
        var accepted = 0
        val dialog = AcceptanceDialog().apply {
            info = hashMapOf(DayProgressKey.KEY_FLAT_ADDED_COUNT.text to 3, DayProgressKey.KEY_FLAT_CHANGED_LIST.text to 5)
            onAccept = { accepted++ }
        }
        dialog.show(activity.supportFragmentManager, null)
        MainStart.idle()
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvCheckList)!!
        assertEquals("3/5", rows.getChildAt(0).findViewById<TextView>(R.id.tvValue)!!.text.toString()) // flats added/changed
        dialog.requireView().findViewById<View>(R.id.btnAccept)!!.performClick()
        assertEquals(1, accepted)
    }

    @Test
    fun aSyncThatLostItsNetworkShowsItsProgressWhoseButtonOpensSettings() {
        val connectivity = App.instance.getSystemService(ConnectivityManager::class.java)!!
        // A validated network, as WorkManager's CONNECTED constraint asks; the server can't be reached.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(OrganizerApi.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/")

        val activity = MainStart.start() // the shell starts its sync
        val workManager = WorkManager.getInstance(activity)
        val sync = { workManager.getWorkInfosByTag(decode(-2088121585298383L)).get().single() }
        // the shell enqueues its sync from an Rx io thread
        MainStart.idleUntil { workManager.getWorkInfosByTag(decode(-2088121585298383L)).get().isNotEmpty() }
        repeat(400) { if (sync().runAttemptCount == 0 || sync().state != WorkInfo.State.ENQUEUED) Thread.sleep(50) }
        assertEquals(WorkInfo.State.ENQUEUED, sync().state) // its run failed to connect and waits to run again
        // The network goes, as Android reports it to the registered callbacks (WorkManager's among them).
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED))
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        MainStart.idle(Duration.ofSeconds(5)) // the shell looks at the network every 5 s
        // the shell learns of the sync's failed run from WorkManager's LiveData, read off the main thread
        MainStart.idleUntil {
            (activity.supportFragmentManager.findFragmentByTag(SyncProgressDialog::class.java.name) as SyncProgressDialog?)?.dialog?.isShowing == true
        }

        val dialog = activity.supportFragmentManager.findFragmentByTag(SyncProgressDialog::class.java.name) as SyncProgressDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(1, dialog.requireView().findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount) // the failed step
        val settings = dialog.requireView().findViewById<Button>(R.id.btnCancel)!!
        assertEquals(View.VISIBLE, settings.visibility)
        settings.performClick()
        MainStart.idle()

        assertEquals(R.id.flowSettingsFragment, activity.navController().currentDestination!!.id)
    }
}
