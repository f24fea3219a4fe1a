/*
 * Opens each task poll screen inside the running shell's task flow and checks what it shows or
 * does with its arguments. The open helper starts MainActivity, finds the task flow fragment under
 * host_main and its nested taskhost nav controller, fills a bundle under decoded key names,
 * navigates there and returns the current fragment. It also sets the activity and taskFlow fields
 * that later steps read, so it runs first in every test. The column, task and report helpers build
 * the model objects the arguments carry. Because the polls pass data through io threads, tests
 * idle repeatedly or wait with idleUntil before they assert.
 */
package com.quadatro.orgovik.features.polls

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppTestRunner
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.MainStart
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollCardFragment
import com.quadatro.orgovik.features.polls.presentation.view.ExitPollFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import strings.StringDecoder.decode
import java.io.File
import java.io.Serializable

/**
 * Each task poll opens inside the task flow of the started program (MainActivity, its
 * start destination, the task flow's nav host) with the arguments the screen before it hands on,
 * stored under the hidden names the screen reads them by. The polls that read their questions from
 * the local database show what they take from their arguments; the database's tables are hidden
 * SQL here (README, Known limits).
 */
@RunWith(AppTestRunner::class)
class PollsStartTest {
    /**
     * Both are set only by open; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var taskFlow: NavController

    /**
     * Builds a question column with only id, number, type, name and choices set; every other
     * constructor field is null or false. A test that needs more uses copy, as the photo test does
     * for fileType.
     */
    private fun column(id: String, number: Long, type: ColumnStructure.Type, name: String, choices: List<String>? = null) =
        ColumnStructure(id, number, type, null, null, name, false, false, choices, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Builds task 5 of the given type, passing the same columns list in three of its constructor
     * slots. canvassingType is the only other field a test can change.
     */
    private fun task(type: TaskType, columns: List<ColumnStructure>?, canvassingType: String? = null) = FullTask(
        5L, type, "Exit poll at school 12", 0L, 0L, Creator(1, Name("Anna", null, "Orlova")), "NEW", "HIGH", null, null, null,
        null, null, null, null, null, null, null, columns, columns, null, null, canvassingType, null, false, columns, null, false
    )

    /**
     * The report row carries the task object itself as well as its id, so a screen can reach the
     * task through the report.
     */
    private fun report(task: FullTask) = ReportTableDto(7L, "12", 3L, "5", "Lenina", task.id, task = task)

    /**
     * Three rounds of main-looper idling with a real 100 ms sleep after each. Results posted back
     * from background threads get time to arrive and are then run, at a cost of about 300 ms of
     * wall time per call.
     */
    private fun idle() = repeat(3) { MainStart.idle(); Thread.sleep(100) }

    /** Starts the program's shell on the task flow, then opens [destination] there with [args]. */
    private fun open(destination: Int, vararg args: Pair<List<Long>, Any?>): Fragment {
        // Every call starts a fresh shell and overwrites activity and taskFlow.
        activity = MainStart.start()
        // single() requires the shell's host to hold exactly one fragment, the task flow; none or
        // several would throw.
        val flow = activity.supportFragmentManager.findFragmentById(R.id.host_main)!!.childFragmentManager.fragments.single()
        taskFlow = (flow.childFragmentManager.findFragmentById(R.id.taskhost) as NavHostFragment).navController
        val bundle = Bundle()
        // Each value is stored under every decoded key in its list. Strings go in with putString;
        // anything else is cast to Serializable, so a null goes in as null and a value that is not
        // Serializable fails the cast here.
        for ((keys, value) in args) for (key in keys) {
            if (value is String) bundle.putString(decode(key), value) else bundle.putSerializable(decode(key), value as Serializable?)
        }
        // The destination is pushed above the task list, the flow's start screen, which is why a
        // poll that finishes lands on taskListFragment.
        taskFlow.navigate(destination, bundle)
        idle()
        // The nav host's primaryNavigationFragment is the fragment of its current destination, so
        // this is the opened screen unless it has already navigated away while idling.
        return (flow.childFragmentManager.findFragmentById(R.id.taskhost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Reads a TextView by id from the screen's view; a missing view throws on the !!.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun flatPollOfACanvassingFlatWithoutQuestionsGoesBack() {
        // A canvassing task whose column list is null, with a decoded canvassing type. The report
        // and the task each go in under two keys.
        val task = task(TaskType.CANVASSING_TASK, null, canvassingType = decode(-1409022831291343L))
        open(R.id.flatPollFragment, listOf(-1422423129254863L, -1422461783960527L) to report(task), listOf(-1423428151602127L, -1423449626438607L) to task)
        // Nothing to ask at this flat: the poll saves at once and returns to the screen it came from.
        assertEquals(R.id.taskListFragment, taskFlow.currentDestination!!.id)
    }

    @Test
    fun flatDeliveryShowsTheNodesAddressAndLeavesBeforeItsDataLoads() {
        val task = task(TaskType.DELIVERING_TASK, listOf(column("c1", 1L, ColumnStructure.Type.STRING, "Leaflets left")))
        val report = report(task).apply { locationsTreeObj = LocationsTreeObj(Location.Type.HOUSE, 9L, null, "Lenina 5") }
        val screen = open(R.id.flatDeliveryFragment, listOf(-1530759384329167L, -1530798039034831L) to report, listOf(-1531764406676431L, -1531785881512911L) to task)
        // Only the two ends of the address are checked, so whatever the screen puts between the
        // street and the house number does not matter.
        assertTrue(screen.text(R.id.tvAddress).startsWith("Lenina") && screen.text(R.id.tvAddress).endsWith("5"))
        (screen as BasePollFragment<*>).onSaveClick()
        idle()
        assertEquals(R.id.taskListFragment, taskFlow.currentDestination!!.id)
    }

    @Test
    fun exitPollCardShowsTheTasksQuestionsAsPagesAndKeepsTheAnswer() {
        val questions = listOf(column("q1", 1L, ColumnStructure.Type.STRING, "Whom did you vote for?"),
            column("q2", 2L, ColumnStructure.Type.SELECT, "Age group", listOf("18-35", "36-60")))
        val task = task(TaskType.EXIT_POLL_TASK, questions)
        // The card gets only the task, and its name field shows the task's name.
        val screen = open(R.id.exitPollCardFragment, listOf(-1519098548120527L, -1519120022957007L) to task) as ExitPollCardFragment
        assertEquals("Exit poll at school 12", screen.text(R.id.voterPollVoterName))
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        // the pages are laid out once the poll's subject reaches the main thread (subscribed on an io thread)
        MainStart.idleUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        // Two questions give two pages.
        assertEquals(2, pager.adapter!!.itemCount)
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("Whom did you vote for?", page.findViewById<TextView>(R.id.questionName)!!.text.toString())
        page.findViewById<TextInputEditText>(R.id.li_question_input_et)!!.setText("Candidate B")
        // the typed text reaches the answer through an io thread
        MainStart.idleUntil { screen.viewModel.currentPoll().answers.any { it.id == "q1" && it.value == "Candidate B" } }
        assertEquals("Candidate B", screen.viewModel.currentPoll().answers.single { it.id == "q1" }.value)
        // the select question's page: a tap on a chip chooses it
        pager.currentItem = 1
        idle()
        val chips = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.questionChips)!!
        chips.children.single { it.tag == "36-60" }.performClick()
        MainStart.idleUntil { screen.viewModel.currentPoll().answers.any { it.id == "q2" && it.value == "36-60" } }
        assertEquals("36-60", screen.viewModel.currentPoll().answers.single { it.id == "q2" }.value)
    }

    @Test
    fun exitPollStartsRecordingItsAudioQuestion() { // the recorded answer
        // The permission is granted on the application before opening, so the audio question's
        // permission check passes.
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val task = task(TaskType.EXIT_POLL_TASK, listOf(column("a1", 1L, ColumnStructure.Type.AUDIO, "Interview")))
        open(R.id.exitPollFragment, listOf(-1414580518972367L, -1414601993808847L) to task) as ExitPollFragment
        // the recording starts once the new poll reaches the main thread (subscribed on an io thread)
        MainStart.idleUntil { activity.audioRecorder?.isBusy == true }
        assertTrue(activity.audioRecorder!!.isBusy)
    }

    @Test
    fun exitPollQuestionsGetTheWidgetsOfTheirTypes() { // the adapters pick a type by its code's place in ColumnStructure.Type
        val task = task(TaskType.EXIT_POLL_TASK, listOf(column("n1", 1L, ColumnStructure.Type.NUMBER, "Age"),
            column("u1", 2L, ColumnStructure.Type.URL, "Link to the photo album")))
        val rows = (open(R.id.exitPollFragment, listOf(-1414580518972367L, -1414601993808847L) to task) as ExitPollFragment)
            .requireView().findViewById<ViewGroup>(R.id.voterPollContainer)!!.getChildAt(0) as RecyclerView
        // Scrolls the list to the position and idles so its holder is bound; a position with no
        // bound holder throws on the !!.
        fun field(position: Int): TextInputEditText {
            rows.scrollToPosition(position)
            idle()
            return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.li_question_input_et)!!
        }
        // The NUMBER question's input is found at adapter position 1 and the URL question's at
        // position 3, with the input types asserted here.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field(1).inputType)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, field(3).inputType)
    }

    @Test
    fun otherPollShowsWhomItIsAbout() {
        val task = task(TaskType.GROUP_TASK, listOf(column("c1", 1L, ColumnStructure.Type.STRING, "Comment")))
        // The other poll gets the task, a name string and a null under their keys; the string goes
        // in with putString.
        val screen = open(R.id.otherPollFragment, listOf(-1412175337286607L, -1412196812123087L) to task,
            listOf(-1413111640157135L, -1413137409960911L) to "Orlova Anna", listOf(-1413794539957199L, -1413837489630159L) to null)
        assertEquals("Orlova Anna", screen.text(R.id.voterPollVoterName))
    }

    @Test
    fun geoPollShowsThePointsName() {
        val task = task(TaskType.PICKETING_TASK, listOf(column("c1", 1L, ColumnStructure.Type.STRING, "Posters")))
        // emptyInstance builds a point for the task, and its id and name are set afterwards. The
        // geo poll's address field shows that name.
        val point = GeoPointUI.emptyInstance(task.id).apply { id = 11L; name = "Bus stop 4" }
        val screen = open(R.id.geoPollFragment, listOf(-1441003157777359L, -1441024632613839L) to task, listOf(-1441939460647887L, -1441978115353551L) to point)
        assertEquals("Bus stop 4", screen.text(R.id.textViewTableAddress))
    }

    @Test
    fun voterPollShowsTheVotersName() {
        val task = task(TaskType.CANVASSING_TASK, listOf(column("c1", 1L, ColumnStructure.Type.STRING, "Phone")))
        // With only the first and middle names set, the shown name is Ivan Petrovich.
        val voter = VoterUI.emptyInstance(task.id, 7L, 3L, null, null).apply { firstName = "Ivan"; middleName = "Petrovich" }
        val screen = open(R.id.voterPollFragment, listOf(-1501330268416975L, -1501356038220751L) to voter, listOf(-1501991693380559L, -1502030348086223L) to report(task))
        assertEquals("Ivan Petrovich", screen.text(R.id.voterPollVoterName))
    }

    @Test
    fun voterPollOpenedAgainPutsItsQuestionsIntoItsNewView() {
        val task = task(TaskType.CANVASSING_TASK, listOf(column("c1", 1L, ColumnStructure.Type.STRING, "Phone")))
        val voter = VoterUI.emptyInstance(task.id, 7L, 3L, null, null)
        val screen = open(R.id.voterPollFragment, listOf(-1501330268416975L, -1501356038220751L) to voter, listOf(-1501991693380559L, -1502030348086223L) to report(task)) as BasePollFragment<*>
        assertNotNull(screen.pollContainer)
        // Going on to another poll and back gives the first poll a new view.
        taskFlow.navigate(R.id.voterPollFragment, taskFlow.currentBackStackEntry!!.arguments)
        idle()
        taskFlow.popBackStack()
        idle()
        // pollContainer has to point at the container in the recreated view, not at the one from
        // the first view.
        assertSame(screen.requireView().findViewById<View>(R.id.voterPollContainer), screen.pollContainer)
    }

    @Test
    fun photoQuestionTakesAShotIntoTheAnswer() {
        // A FILES question, number 4, limited to one image by fileType; copy changes only that
        // field.
        val task = task(TaskType.EXIT_POLL_TASK, listOf(column("f1", 4L, ColumnStructure.Type.FILES, "Photo of the ballot").copy(fileType = ColumnStructure.FileType.IMAGE_ONE)))
        val screen = open(R.id.exitPollFragment, listOf(-1414580518972367L, -1414601993808847L) to task) as ExitPollFragment
        screen.requireView().findViewById<View>(R.id.ivButton)!!.performClick()
        // The button starts an activity for a result, and the shadow records that request so a
        // result can be fed back to it.
        val shot = shadowOf(activity).nextStartedActivityForResult
        // pendingUri is static on BasePollFragment and is set before the camera is started.
        assertNotNull(BasePollFragment.pendingUri) // where the camera is to write the photo
        // The photo comes back to the question; the poll copies it into its media directory.
        val photo = File(activity.cacheDir, "ballot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers RESULT_OK, with the URI of a three-byte file in the cache directory, to the
        // request recorded above.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // The f1 answer's value must contain the name of the copied file. singleOrNull is null
        // when no file or more than one file in the media directory matches, and the assertion
        // then fails.
        val answer = screen.viewModel.uiSubject.value!!.answers.single { it.id == "f1" }.value!!
        assertNotNull(File(MediaRepositoryDir()).listFiles()!!.singleOrNull { answer.contains(it.name) })
    }

    /**
     * The directory the poll copies media into, as MediaRepository reports it.
     */
    private fun MediaRepositoryDir() = com.quadatro.orgovik.features.media.data.MediaRepository.getLocalMediaDir()
}
