/*
 * Shows and saves a poll for a single geo point of a task, using the base poll fragment for
 * rendering and GeoPointPollViewModel for state. onCreate injects dependencies, gets the view
 * model and passes it the task and geo point from the navigation arguments. onViewInit then loads
 * answers and configures the poll from the subject's editable columns. Edits come back through
 * saveAnswer, and onSaveClick checks a count rule and the shared edit conditions before saving and
 * navigating up.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.GeoPointPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.PollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import app.helpers.AppUtils
import strings.StringDecoder
import javax.inject.Inject
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class GeoPollFragment : BasePollFragment<GeoPointUI>() {

    /**
     * Filled in onCreate through the activity's app component; if the activity is not a
     * MainActivity, nothing fills it and reading it throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: PollViewModelFactory
    lateinit var viewModel: GeoPointPollViewModel
    /**
     * Built on first use and reads the view, so it must not be touched before the view exists; it
     * also captures viewModel, which is only assigned in onCreate. It is built again for each new
     * view.
     */
    private var pollNodeFactoryCache: PollQuestionAdapter? = null
    /**
     * Compared by identity with the current view, so a recreated view gets a new adapter instead
     * of one bound to the old container.
     */
    private var pollNodeFactoryView: View? = null
    /**
     * Returns the cached adapter only when it was built for the current view; otherwise it builds
     * a new one over flatPollContainer and stores it with that view. Retry runs the full save flow
     * again, and action simply navigates up.
     */
    private val pollNodeFactory: PollQuestionAdapter
        get() = pollNodeFactoryCache?.takeIf { pollNodeFactoryView === view } ?: run {
        val pollQuestionContainer = requireView().findViewById<FrameLayout>(R.id.flatPollContainer)
        PollQuestionAdapter(
            parent = pollQuestionContainer,
            onAction = { findNavController().navigateUp() },
            onRetry = { onSaveClick() },
            fragment = this,
            dataProvider = audioControl,
            fileLoader = { viewModel.fetchMedia(it) },
            idResolver = { viewModel.findMaxGeoValue(it) },
            validator = { viewModel.validateColumn(it) },
            changeSubject = viewModel.updates
        )
    }.also { pollNodeFactoryCache = it; pollNodeFactoryView = view }
    private val navArgsLazy by navArgs<PollFragmentArgs>()
    private val navArgs: PollFragmentArgs get() = navArgsLazy

    override val layoutId: Int
        get() = R.layout.fragment_flat_poll

    override fun saveAnswer(column: ColumnStructure, value: String) {
        viewModel.setAnswer(column, value)
    }

    /**
     * Reading this builds the adapter when needed, so the base class may only ask for it once a
     * view exists.
     */
    override val widgetConfig: ViewHolderFactory get() =
        pollNodeFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.appComponent?.inject(this)

        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GeoPointPollViewModel::class.java)

        // Runs in onCreate, before onViewInit, so the task is already set when answers are fetched
        // and getTask is read.
        viewModel.also { vm ->
            setSubjectStream(vm.subjectHolder)
            startTime = navArgs.geoPoint.id
            taskId = navArgs.task.id
            vm.setTask(navArgs.task)
            vm.selectedGeoPointId = navArgs.geoPoint.id
        }
    }

    override fun onSaveClick() {
        val columnHandedOut = viewModel.getTask().columns?.find {
            it.tag == ColumnStructure.Tags.PICKETING_HANDED_OUT
        }

        var allowSubmit = true

        // The rule applies only when the task has both tagged columns.
        columnHandedOut?.also {
            viewModel.getTask().columns?.find {
                it.tag == ColumnStructure.Tags.PICKETING_GIVEN
            }?.also { column ->
                val handedOutCount =
                    viewModel.subjectHolder.value?.answers?.find { answer ->
                        answer.id == it.id
                    }?.value?.toIntOrNull()
                // If either answer is missing or not an integer, the check passes. For example,
                // handed out 10 and given 7 blocks saving, while 10 and 12 allows it.
                handedOutCount?.also { count ->
                    val leafletsGivenCount =
                        (viewModel.subjectHolder.value)?.answers?.find { answer ->
                            answer.id == column.id
                        }?.value?.toIntOrNull()
                    if (leafletsGivenCount != null && leafletsGivenCount < count) {
                        allowSubmit = false
                    }
                }
            }
        }

        // A failed count check shows a warning and stops here, so validateEditConditions is not
        // run.
        if (!allowSubmit) {
            showSneakOnFragment(
                this@GeoPollFragment,
                StringDecoder.decode(-1440315963009999L),
                StringDecoder.decode(-1440414747257807L),
                2000,
                SneakType.ATTENTION
            )
        } else {
            // If there are no answers yet, the chain yields null and the tap does nothing, with no
            // message and no save.
            viewModel.subjectHolder.value?.answers?.let { answers ->
                validateEditConditions(
                    answers = answers,
                    columns = viewModel.getTask().getSubjectColumns(viewModel.subjectHolder.value!!)
                        .orEmpty()
                )
            }?.also { (success, message) ->
                if (success) {
                    // The save is routed through whenEditable, run on the schedulers from
                    // applySchedulersCompletable and bound to the view, so it is disposed when the
                    // view goes away.
                    whenEditable {
                        viewModel.saveAnswers(taskId)
                    }
                        .applySchedulersCompletable()
                        .bindToLifecycle(requireView())
                        .subscribeCompletableAndTrace(
                            {
                                // On failure the error is only logged and the screen stays open.
                                AppUtils.printError(
                                    -1432748230634447L,
                                    it
                                )
                            },
                            {
                                findNavController().navigateUp()
                            }
                        )
                } else showSneakOnFragment(
                    this,
                    StringDecoder.decode(-1440775524510671L),
                    message,
                    2000,
                    SneakType.ATTENTION
                )
            }
        }
    }

    /**
     * Called by the base class once the view is ready. It relies on viewModel having been set in
     * onCreate.
     */
    override fun onViewInit(view: View) {
        view.findViewById<TextView>(R.id.textViewTableAddress).text = navArgs.geoPoint.name

        viewModel.also { model ->
            model.clearMediaFiles()
            // Media files are cleared before answers are fetched again. Columns with readonly set
            // to true are left out, while null counts as editable.
            model.fetchAnswers()
                .applySchedulersMaybe()
                .bindToLifecycle(view)
                .subscribeMaybeAndTrace(
                    { e -> AppUtils.printError(-1513867277953999L, e) },
                    { subject ->
                        configurePoll(
                            columns = subject.columns.orEmpty().filter { it.readonly != true },
                            task = navArgs.task
                        )
                    }
                )
        }
    }
}
