/*
 * Runs an exit-poll form in a fragment. onCreate gets the view model from the injected factory,
 * hands its UI subject to the base class and copies the navigation task into both. onViewInit
 * sorts and filters the task's columns for display and configures the poll. On the first UI
 * emission it fills an instant column, requests a location and starts audio recording. The adapter
 * from widgetConfig routes back, save, media and voter picking through navigation and the view
 * model. Saving validates the answers, stops recording, sends the poll and navigates up;
 * viewModelFactory must be injected before onCreate reads it.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import binding.ViewLifecycleBinder
import com.quadatro.calendar.views.SpeechClickListener
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.ViewModelFactory
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.ExitPollViewModel
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.observeResult
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import com.test.viewtracker.api.Tracker
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exit_poll.*
import app.location.LocationHelper
import strings.StringDecoder

class ExitPollFragment : BasePollFragment<OtherUI>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: ExitPollViewModel

    /**
     * A plain fragment field, so every new fragment instance starts with it false whatever the
     * view model holds.
     */
    private var saveInProgress: Boolean = false

    /**
     * Parsed lazily from the fragment arguments; onCreate and onViewInit both read the task from
     * it.
     */
    private val navArgs by navArgs<FullTaskArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration with the presenter happens only under MainActivity, and a null presenter is
        // skipped without error.
        if (activity is MainActivity) {
            val presenter = (activity as MainActivity).uiPresenter
            presenter?.visitExitPollFragment(this)
        }

        // Scoped to this fragment's ViewModelStore, so the view model and its uiCreated flag
        // outlive a recreated view.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
            ExitPollViewModel::class.java)

        setSubjectStream(viewModel.uiSubject)

        // The id and the whole task come from the same navigation argument, so the base class and
        // the view model refer to the same task.
        taskId = navArgs.task.id

        viewModel.task = navArgs.task
    }

    /**
     * A getter, so each read builds a new adapter, and it touches views such as
     * voterPollContainer, so it is only usable once the view exists.
     */
    override val widgetConfig: ViewHolderFactory get() {
        return PollQuestionAdapter(
            voterPollContainer,
            {
                // Back leaves the form through navigateUp without saving anything.
                NavHostFragment.findNavController(this).navigateUp()
            },
            { onSaveClick() },
            this,
            audioControl,
            { uri ->
                viewModel.fetchMedia(uri)
            },
            null,
            voterSelector = { callback ->

                val currentDest = NavHostFragment.findNavController(this).currentDestination?.id
                if (currentDest != R.id.voterFragment) {

                    // The check on the current destination stops a second tap from stacking
                    // another voter screen. The screen opens with zeroed ids, a true flag and -1
                    // as its index.
                    NavHostFragment.findNavController(this)
                        .navigate(
                            ExitPollToVoterDirections(
                                null,
                                ReportTableDto(
                                    0L,
                                    null,
                                    0L,
                                    StringDecoder.decode(-1438563616353231L),
                                    StringDecoder.decode(-1438567911320527L),
                                    0L
                                ),
                                true,
                                -1
                            )
                        )

                    // Registers for the voter result under this fragment's destination id; the
                    // voter that comes back is handed to the adapter's callback.
                    observeResult(
                        R.id.exitPollFragment,
                        StringDecoder.decode(-1438572206287823L)) { voter: VoterUI ->
                        callback(voter)
                    }
                }
            },
            validator = {
                viewModel.validateColumn(it)
            },
            changeSubject = viewModel.updates
            )
    }

    override fun saveAnswer(structure: ColumnStructure, answer: String) {
        viewModel.setAnswer(structure, answer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onSaveClick() {

        Tracker.logEvent(StringDecoder.decode(-1445452743896015L),
            StringDecoder.decode(-1445504283503567L))

        // With no current UI value or no answers, the safe calls stop before the !! argument is
        // evaluated, validateResult is null and the tap does nothing. Missing subject columns
        // validate against an empty list.
        val validateResult = viewModel.uiSubject.value?.answers?.validateEditConditions(
            viewModel.task.getSubjectColumns(viewModel.uiSubject.value!!) ?: listOf())

        validateResult?.let {

            // The pair holds whether the edit conditions are met and the message to show when they
            // are not.
            val (fulfill, message) = it

            if (fulfill) {

                // Guards against a second send while one is running. It is reset at once when the
                // send fails, and after a successful send 400 ms after navigating up, so taps that
                // land during the back transition cannot queue another send.
                if (!saveInProgress) {
                    saveInProgress = true
                    // Sending starts from the stop-recording callback, so the audio is stopped
                    // before the poll goes out.
                    audioControl.stopRecording {
                        whenEditable {
                            viewModel.sendPoll()
                        }.applySchedulersCompletable()
                            .subscribeBy(onError = {
                                saveInProgress = false
                            }, onComplete = {
                                Tracker.logEvent(StringDecoder.decode(-1513970357169103L),
                                    StringDecoder.decode(-1514021896776655L))
                                NavHostFragment.findNavController(this).navigateUp()

                                view?.postDelayed({
                                    saveInProgress = false
                                }, 400)

                            })
                    }
                }

            } else {
                // A failed validation shows its message for 2000 ms and leaves saveInProgress as
                // it was.
                showSneakOnFragment(this,
                    StringDecoder.decode(-1445555823111119L),
                    message, 2000, SneakType.ATTENTION)
            }
        }
    }

    override fun onViewInit(view: View) {

        val task = navArgs.task
        task.introductorySpeech?.let {
            // The speech button is wired only when the task has an introductory speech.
            btnSpeech.setOnClickListener(SpeechClickListener(this, it, 3))
            AppUtils.revealView(-1444696829651919L, btnSpeech, btnSpeech)
        }

        voterPollVoterName.text = task.name

        // The id of the created UI object goes into the tracking log.
        val otherUI = viewModel.createOtherUi()

        Tracker.logEvent(StringDecoder.decode(-1444739779324879L),
            StringDecoder.decode(-1444791318932431L) + otherUI.id)

        val columns = task.columns

        // When the task has no columns, nothing is configured or subscribed, so the start-up
        // handling below never runs.
        columns?.let {

           // initializeStructure works on each structure, and the map returns that same object, so
           // the sorted list keeps the task's own instances.
           it.sortedWith(ColumnOrderComparator<ColumnStructure>())
               .map { structure ->
               predefinedQuestionsMapper.value.initializeStructure(structure)
               structure
           }.let { structures ->

               // The poll gets the filtered copy, the start-up handling below sees every column
               configurePoll(structures.toMutableList()
                   .apply {
                   removeIf(ColumnRemovalFilter)
               }, task)

                // Binding to the view ends the subscription with the view, and a recreated view
                // subscribes again.
                ViewLifecycleBinder.bindToView(
                    viewModel.uiSubject.applySchedulersObservable(),
                    requireView())
                    .subscribeObservable(
                        onNext = {
                            Tracker.logEvent(StringDecoder.decode(-1405840260525007L),
                                StringDecoder.decode(-1405883210197967L) + it)
                            startTime = it.id

                            if (viewModel.uiCreated) {

                                // uiCreated is true only until the first emission handles it. The
                                // view model survives view recreation, so the block runs once per
                                // view model, not once per view.
                                Tracker.logEvent(StringDecoder.decode(-1444945937755087L),
                                    StringDecoder.decode(-1444997477362639L))

                                // Only the first INSTANT column is filled, with the current epoch
                                // time in milliseconds as a decimal string.
                                structures.firstOrNull { question ->
                                    question.type == ColumnStructure.Type.INSTANT
                                }?.let { instant ->
                                    viewModel.setAnswer(instant, System.currentTimeMillis().toString())
                                }

                                // Only the first GEOPOINT column gets a location request; the
                                // listener receives that column so it can store the result.
                                structures.find { structure ->
                                    structure.type == ColumnStructure.Type.GEOPOINT
                                }
                                    ?.let { geopoint ->

                                        LocationHelper.requestLocation(requireContext(),
                                            requireView(), ExitPollAnswerListener(this, geopoint))

                                    }

                                structures.find { structure ->
                                    structure.type == ColumnStructure.Type.AUDIO
                                }
                                    ?.let { audioQuestionStructure ->

                                        Tracker.logEvent(StringDecoder.decode(-1445212225727439L),
                                            StringDecoder.decode(-1445263765334991L) + audioQuestionStructure.id)

                                        // Recording is keyed to the first AUDIO column's id and
                                        // begins right after the screen is first shown.
                                        audioControl.startRecording(audioQuestionStructure.id, true) }

                                // Clearing the flag keeps later emissions, such as those caused by
                                // answer changes, from filling, locating or recording again.
                                viewModel.uiCreated = false
                            }
                        }
                    )
            }
        }
    }

    /**
     * The base class inflates the view from this layout id, and the synthetic view references used
     * above resolve into it.
     */
    override val layoutId: Int get() {
        return R.layout.fragment_exit_poll
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
