/*
 * Robolectric tests that start the logged-in MainActivity, send the task flow's nav host to a work
 * screen with arguments, idle, and then check views or server requests. Failures on background
 * threads are collected from the moment keepUncaught installs its handler. The teardown puts back
 * the previous handler and accepts only missing-table errors or those MainStart.notThisTests
 * claims. A server answer, when a test registers one, keeps its path in context so the teardown
 * can remove it. The last test skips navigation and feeds ResultGridUpdater directly.
 */
package com.quadatro.orgovik.features.locations

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.LocationsStart.args
import com.quadatro.orgovik.features.locations.LocationsStart.idle
import com.quadatro.orgovik.features.locations.LocationsStart.task
import com.quadatro.orgovik.features.locations.presentation.view.FlatResultPollFragment
import com.quadatro.orgovik.features.locations.presentation.view.ResultGridUpdater
import com.quadatro.orgovik.features.polls.data.ColumnTypeCodeMapper
import com.quadatro.orgovik.features.polls.data.FieldToNodeMapper
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import com.quadatro.core.data.model.FlatUI
import android.widget.FrameLayout
import app.tree.TreeNode
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapPoints
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import strings.StringDecoder.decode

/** The task flow's work screens, as the task card opens them. */
@RunWith(AppTestRunner::class)
class LocationsTaskWorkStartTest {
    /**
     * The address screens' view model follows the user through a Room flow. With the schema's SQL
     * hidden its table is not there and the flow fails off the main thread, where a device's
     * default handler would take it; this JVM has none. Those failures are kept and checked.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * This is read when the instance is built, before keepUncaught replaces it, so the teardown
     * can restore the handler the runner had.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * The default handler is process-wide, so a failure on any thread during the test lands in
     * uncaught instead of being dropped.
     */
    @Before
    fun keepUncaught() = Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }

    /**
     * This stays null unless a test registers a server answer; only the geo tree download test
     * does.
     */
    private var context: String? = null

    @After
    fun onlyMissingTables() {
        // Removing the context stops this test's handler from answering later tests on the shared
        // server.
        context?.let { AppTestRunner.organizerServer.removeContext(it) }
        // The handler is restored before the assertions, so a failed check does not leave the
        // collecting handler installed.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        // (or what is not this test's: MainStart.notThisTests)
        uncaught.forEach {
            val trace = it.stackTraceToString()
            // The full stack trace is the assertion message, so an unexpected failure shows its
            // origin.
            assertTrue(trace, it.message.orEmpty().startsWith("There is no table") || MainStart.notThisTests(it))
        }
    }

    private lateinit var activity: MainActivity
    /**
     * This sets activity as a side effect, and view() depends on it, so every test that uses
     * view() must call taskFlow first.
     */
    private fun taskFlow() = LocationsStart.main().let { activity = it; LocationsStart.flowNav(it, R.id.taskhost) }
    /**
     * The !! makes a missing view fail at the lookup rather than later.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * A picketing task with id 7 and a single geo-point category, 5; the download test expects
     * exactly these two in its query.
     */
    private val picketing = """{"id":7,"type":"PICKETING_TASK","name":"Pickets","status":"","priority":"","geoPointCategories":[5]}"""

    @Test
    fun addressTreeLoadsAndTheMapWantsAHouse() {
        val nav = taskFlow()
        nav.navigate(R.id.locationsFragment, Bundle().apply {
            // The same id, 7, is passed under both argument names the screen reads.
            putLong(decode(-1800268582153167L), 7L)
            putLong(decode(-1800328711695311L), 7L)
        })
        idle()
        assertEquals(R.id.locationsFragment, nav.currentDestination!!.id)
        assertFalse(view<View>(R.id.pbWait).isShown)
        // no house chosen: the map stays shut and says so
        view<View>(R.id.buttonToMap).performClick()
        idle()
        assertEquals(R.id.locationsFragment, nav.currentDestination!!.id)
        // MainStart.texts gathers the texts on screen; the warning must be among them while the
        // destination stays unchanged.
        assertTrue(decode(-1836346307439567L) in MainStart.texts(activity.window.decorView))
    }

    @Test
    fun houseMapOpensFromTheAddressTreeAndZooms() {
        val nav = taskFlow()
        nav.navigate(R.id.locationsFragment, Bundle())
        idle()
        // The DTO carries a canvassing task with id 7, and both argument names get the same DTO.
        val dto = ReportTableDto(null, null, 3L, "5", "Main", 7L, task = task("""{"id":7,"type":"CANVASSING_TASK","name":"Doors"}"""))
        nav.navigate(R.id.action_locationsFragment_to_mapFragment, args(dto, -1172949953866703L, -1172988608572367L))
        idle()
        assertEquals(R.id.mapFragment, nav.currentDestination!!.id)
        val map = view<MapView>(R.id.mapView).map
        val zoom = map.cameraPosition.zoom
        view<View>(R.id.btnZoomIn).performClick()
        view<View>(R.id.btnZoomIn).performClick()
        view<View>(R.id.btnZoomOut).performClick()
        // Two zoom-ins and one zoom-out net one step: a map opened at zoom 15 must end at 16.
        assertEquals(zoom + 1, map.cameraPosition.zoom)
    }

    @Test
    fun callTaskTreesShowTheAddressPageAndDownloadNothingChosen() {
        val nav = taskFlow()
        val call = task("""{"id":8,"type":"CALL_TASK","name":"Calls","locations":[1]}""")
        // The call task has one location, which is enough for the address page.
        nav.navigate(R.id.taskTreesFragment, args(call, -1842818823154639L, -1842840297991119L))
        idle()
        assertEquals(R.id.taskTreesFragment, nav.currentDestination!!.id)
        assertEquals(View.GONE, view<View>(R.id.orgChipContainer).visibility)
        assertTrue(view<View>(R.id.addressChipContainer).isShown)
        view<View>(R.id.btnDownload).performClick()
        idle()
        // With nothing chosen, the download leaves both buttons enabled and the download title
        // still shown.
        assertTrue(view<View>(R.id.btnDownload).isEnabled)
        assertTrue(view<View>(R.id.btnToReport).isEnabled)
        assertTrue(view<View>(R.id.tvDownloadTitle).isShown)
    }

    @Test
    fun geoTreeDownloadAsksForTheCategorysPoints() {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String?>()
        // The handler records each request's query and replies with an empty JSON array.
        context = MainStart.answer("api/organizer/task/data") { asked += it.requestURI.query; "[]" }
        val nav = taskFlow()
        nav.navigate(R.id.geoTreeFragment, args(task(picketing), -1836921833057231L, -1836943307893711L))
        idle()
        assertEquals(R.id.geoTreeFragment, nav.currentDestination!!.id)
        // nothing chosen yet: poll and card stay shut
        assertFalse(view<View>(R.id.buttonToPollFragment).isEnabled)
        assertFalse(view<View>(R.id.buttonToInfo).isEnabled)
        view<View>(R.id.buttonDownload).performClick()
        idle()
        // Right after the click the progress bar shows and the label hides, before any answer
        // arrives.
        assertTrue(view<View>(R.id.pbLoad).isShown)
        assertFalse(view<View>(R.id.tvDownload).isShown)
        // The request leaves on a background thread, so the test waits until the handler has
        // recorded it.
        MainStart.idleUntil { asked.isNotEmpty() }
        // taskId comes from the task's id, 7, and geoPointCategoryId from its only category, 5.
        assertEquals(listOf("taskId=7&geoPointCategoryId=5"), asked)
    }

    @Test
    fun geoPointsMapOpensOnTheSelectedPointsPanel() {
        val nav = taskFlow()
        val pickets = task(picketing)
        nav.navigate(R.id.geoTreeFragment, args(pickets, -1836921833057231L, -1836943307893711L))
        idle()
        fun ui(id: Long, name: String, lon: Float) = GeoPointUI(id, 7, 0, 3, emptySet(), GeoPoint.Type.POSTING, name, null, null,
            null, null, GeoPoint.Indoor.NO, GeoPoint.Geometry(GeoPoint.PolygonType.Point, listOf(lon, 55.7f)), null, emptyList())
        // The panel shows the point whose id matches the 2L here: Kiosk, not Board.
        val points = GeoMapPoints(listOf(ui(1, "Board", 37.5f), ui(2, "Kiosk", 37.6f)), 2L)
        val bundle = args(points, -1176068100123599L, -1176098164894671L)
        // The map screen needs both the points and the task, so the two argument sets are merged
        // into one bundle.
        bundle.putAll(args(pickets, -1177038762732495L, -1177060237568975L))
        nav.navigate(R.id.action_geoTreeFragment_to_geoPointMapFragment2, bundle)
        idle()
        assertEquals(R.id.geoPointMapFragment2, nav.currentDestination!!.id)
        assertEquals("Kiosk", view<TextView>(R.id.tvName).text.toString())
        assertEquals("POSTING", view<TextView>(R.id.tvType).text.toString())
        val camera = view<MapView>(R.id.mapView).map.cameraPosition
        assertEquals(17f, camera.zoom)
        // 37.6f widened to a double is about 37.5999985, so the check needs a tolerance.
        assertEquals(37.6, camera.target.longitude, 1e-4)
    }

    /**
     * A flat's result sheet (FlatClickHandler) rebuilds its grid on each state of the flat; the
     * flat's stored states come from a Room flow, which fails here, so the sheet's updater is fed
     * directly: a second state with the same questions keeps the grid.
     */
    @Test
    fun flatResultGridKeepsItsQuestionsWhenTheFlatComesAgain() {
        val activity = LocationsStart.main()
        val doors = task("""{"id":7,"type":"CANVASSING_TASK","name":"Doors","apartmentColumns":[{"id":"s","name":"Result","tag":"STATUS","availableSelection":["a","b","c","d","e"]}]}""")
        val flat = FlatUI(1, "f1", 0, 7, null, null, "5", 3, false, listOf())
        val subject = BehaviorSubject.createDefault(flat)
        val root = TreeNode.empty()
        // The fragment is built only for its questionAdapter, which the tree view needs.
        val questions = FlatResultPollFragment(FrameLayout(activity), MutableStateFlow(false)) {}.questionAdapter
        val updater = ResultGridUpdater(root, doors, doors.apartmentColumns!!, MutableStateFlow(false), emptyList(),
            Ref.ObjectRef<List<com.quadatro.core.data.model.ColumnStructure>?>().apply { element = emptyList() },
            NotifiedTreeView(root, activity, questions), subject, lazy { FieldToNodeMapper<FlatUI>() }, lazy { ColumnTypeCodeMapper() })
        // Two calls with the same flat: the second must rebuild the grid without adding a second
        // set of nodes.
        updater(flat)
        updater(flat)
        // the question's header and the closing node
        assertEquals(2, root.children.size)
    }
}
