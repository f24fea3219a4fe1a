/*
 * Shows the poll for one flat in a task and decides where to go once it is saved. onCreate copies
 * the navigation arguments into FlatPollViewModel and into base-class fields before any view
 * exists. onViewCreated pushes the stored flat into flatSubjectInternal and, when the grandparent
 * fragment exposes a click stream, scrolls the nested lists on each click. onViewNewLifecycle
 * either saves at once or builds the poll from the observed columns and sets hasColumns.
 * onSaveClick checks edit conditions, publishes the flat as a navigation result unless read-only,
 * and then calls navigateAfterSave, which picks between going back and opening the voters table.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateTint
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.setNavResult
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import helpers.printError
import viewtree.RecyclerTraverser

class FlatPollFragment: BasePollFragment<FlatUI>  () {
    lateinit var viewModelFactory: FlatPollViewModelFactory
    lateinit var viewModel: FlatPollViewModel
    /**
     * Becomes true only when the first observed column list is non-empty. While false, saving
     * skips validation, and needSkipFlat is set to true before opening the voters table.
     */
    private var hasColumns = false
    /**
     * Set when the task's canvassingType equals a fixed value. When true, navigateAfterSave always
     * navigates up instead of opening the voters table.
     */
    private var isCanvassing = false

    override val layoutId = R.layout.fragment_flat_poll
    override val footerIndex = 999

    private val navArgs by navArgs<FlatPollFragmentArgs>()

    /**
     * Lazy because it calls requireView(); the first access must come after the view exists, or it
     * throws. It is built again for each new view.
     */
    private var widgetConfigCache: ViewHolderFactory? = null
    private var widgetConfigView: View? = null
    /**
     * The cached adapter is reused only while the view it was built for is still the fragment's
     * current view, checked by reference. Otherwise a new one is built against the current
     * flatPollContainer and both fields are updated, so a recreated view never gets an adapter
     * tied to the old container.
     */
    override val widgetConfig: ViewHolderFactory
        get() = widgetConfigCache?.takeIf { widgetConfigView === view } ?: run {
        val flatView: FrameLayout = requireView().findViewById(R.id.flatPollContainer)

        // Back navigates up and save runs onSaveClick; media fetching and column validation go to
        // the view model. The lateinit viewModel must already be assigned, which onCreate does.
        PollQuestionAdapter(
            flatView,
            { NavHostFragment.findNavController(this).navigateUp() },
            { onSaveClick() },
            this,
            audioControl,
            { viewModel.fetchMedia(it) },
            changeSubject = viewModel.updates,
            validator = { viewModel.validateColumn(it) }
        )
    }.also { widgetConfigCache = it; widgetConfigView = view }

    /**
     * Every answer the base class reports is handed straight to the view model.
     */
    override fun saveAnswer(structure: ColumnStructure, value: String) {
        viewModel.setAnswer(structure, value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Joins street, house and flat name with two fixed separators. The text view is set here
        // because requireView() is valid by this point.
        val fullAddress = navArgs.reportTable.street + strings.StringDecoder.decode(-1409280529329103L) +
                navArgs.reportTable.house + strings.StringDecoder.decode(-1409293414230991L) +
                navArgs.reportTable.flatName
        requireView().findViewById<TextView>(R.id.textViewTableAddress).text =
            fullAddress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitFlatPollFragment(this)
        // viewModelFactory is lateinit, so it must be assigned before this line or the access
        // throws.
        viewModel =
            ViewModelProvider(this.viewModelStore, viewModelFactory)[FlatPollViewModel::class.java]
        setSubjectStream(viewModel.flatSubjectInternal)
        // flatId and flatName are force-unwrapped, so a report table without them throws here.
        // startTime and versionId both start as flatId; startTime is later replaced by the stored
        // flat's id.
        startTime = navArgs.reportTable.flatId!!
        taskId = navArgs.task.id
        viewModel.setTask(navArgs.task)
        viewModel.versionId = navArgs.reportTable.flatId!!
        viewModel.languageCode = navArgs.reportTable.flatName!!
        viewModel.flatId = navArgs.reportTable.houseId
        report = navArgs.reportTable
        viewModel.readOnly = navArgs.reportTable.readonlyMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes sure the stored flat is pushed into flatSubjectInternal and startTime at most
        // once.
        var wasInit = false
        if (viewModel.task.canvassingType == strings.StringDecoder.decode(-1409340658871247L)) {
            this.isCanvassing = true
        }
        // The subscription is bound to the view's lifecycle, and errors get an empty handler.
        viewModel.fetchFlat()
            .applySchedulersMaybe()
            .bindToLifecycle(view)
            .subscribeMaybeAndTrace({ }) { storedFlatResult ->
                if (!wasInit) {
                    viewModel.flatSubjectInternal.onNext(storedFlatResult)
                    startTime = storedFlatResult.id
                    wasInit = true
                }
            }
        (this.parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.also { trackParent ->
            trackParent.clickSubject?.also { trackerClicker ->
                trackerClicker.bindToLifecycle(
                    requireView()
                ).subscribeObservableAndTrace { clickIndex ->
                    val fragmentContainer =
                        requireView().findViewById<FrameLayout>(R.id.flatPollContainer)

                    // The statistic icon may be missing from the container, so the tint runs only
                    // when it is found.
                    fragmentContainer.findViewById<View>(R.id.imageViewStatistic)?.also { statView ->
                        animateTint(statView)
                    }

                    // Scrolls each nested list to its last item
                    val scrollRecTray = { traysRec: RecyclerView ->
                        traysRec.scrollToPosition(
                            when (val lastIndex = (traysRec.adapter?.itemCount ?: 0)) {
                                // With 5 items this scrolls to position 4; with a null or empty
                                // adapter the count is 0, so it scrolls to 0 instead of -1.
                                0 -> 0
                                else -> lastIndex - 1
                            }
                        )
                    }

                    // Walks the container's view tree and scrolls every RecyclerView except
                    // rvLines.
                    RecyclerTraverser<View> {
                        if (it is RecyclerView && it.id != R.id.rvLines) {
                            scrollRecTray(it)
                        }
                    }.traverse(fragmentContainer)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onSaveClick() {
        // Without columns there is nothing to check, so saving goes straight to navigation.
        if (hasColumns) {
            viewModel.flatSubjectInternal.value?.apply {
                    // editConditions is a pair of an editable flag and a message. If answers is
                    // null it stays null, and the block below does nothing: no message and no
                    // navigation.
                    val editConditions = answers?.let {
                        it.validateEditConditions(
                            viewModel.task.getSubjectColumns(viewModel.flatSubjectInternal.value!!)
                                ?: emptyList()
                        )
                    }

                    editConditions?.also { (editable, sneakMessage) ->
                        if (!editable && !viewModel.readOnly) {
                            showSneakOnFragment(
                                fragment = this@FlatPollFragment,
                                title = strings.StringDecoder.decode(-1409533932399567L),
                                message = sneakMessage,
                                duration = 2000,
                                sneakType = SneakType.ATTENTION
                            )
                        } else {
                            // The inner Completable completes at once. The lambda passed to
                            // subscribeBy is its completion handler, so it runs only after
                            // whenEditable lets the Completable through.
                            whenEditable {
                                Completable.create { emitter ->
                                    emitter.onComplete()
                                }
                            }.applySchedulersCompletable().subscribeBy {
                                if (!viewModel.readOnly) {
                                    // Publishes the current flat under a fixed key. The cast
                                    // throws if flatSubjectInternal has no value.
                                    setNavResult(
                                        this@FlatPollFragment,
                                        strings.StringDecoder.decode(-1407966269336527L),
                                        viewModel.flatSubjectInternal.value as FlatUI
                                    )
                                }
                                navigateAfterSave()
                            }
                        }
                    }
            }
        } else {
            navigateAfterSave()
        }
    }

    override fun onViewNewLifecycle(view: View) {
        // Repeats the canvassing check from onViewCreated for each new view lifecycle.
        if (viewModel.task.canvassingType == strings.StringDecoder.decode(-1409022831291343L)) {
            this.isCanvassing = true
        }
        if (viewModel.task.apartmentColumns.isNullOrEmpty()) {
            // With no apartment columns, hasColumns stays false, so onSaveClick goes directly to
            // navigateAfterSave.
            onSaveClick()
        } else {
            // Only the first emission is used. Its first element sets hasColumns, and both
            // elements are passed to configurePoll.
            viewModel.observeColumns()
                .firstOrError()
                .applySchedulersSingle()
                .bindToLifecycle(view)
                .subscribeSingleAndTrace(
                    onError = {
                        printError(-1404564655238095L, it)
                    }
                ) { flatCols ->
                    if (flatCols.first.isNotEmpty()) hasColumns = true
                    configurePoll(flatCols.first, flatCols.second)
                }
        }
    }

    override fun onViewOldLifecycle(view: View) {
        // Nothing to set up for this lifecycle
    }

    private fun navigateAfterSave() {
        // Becomes true when some apartment column offering a particular fixed selection has this
        // flat's answer equal to a fixed value. Such a match sends navigation back instead of to
        // the voters table.
        var matchedAnswer = false
        viewModel.task.apartmentColumns?.filter {
            (it.availableSelection ?: listOf()).contains(strings.StringDecoder.decode(-1409611241810895L))
        }?.also {
            if (it.isNotEmpty()) {
                for (column in it) {
                    if (viewModel.flatSubjectInternal.value?.answers?.firstOrNull { answer ->
                            answer.id == column.id
                        }?.value == strings.StringDecoder.decode(-1409697141156815L)) {
                        matchedAnswer = true
                        break
                    }
                }
            }
        }

        // The voters table opens only when the task is not canvassing and no answer matched.
        if (!isCanvassing && !matchedAnswer) {
            NavHostFragment.findNavController(this).navigate(
                HypothesisPollFragmentDirections.actionTrayPollFragmentToTableVotersFragment(
                    navArgs.reportTable.apply {
                        // Sets needSkipFlat on the report table object from the navigation
                        // arguments before passing it along; it is true when the poll had no
                        // columns.
                        needSkipFlat = !hasColumns
                    },
                    null,
                    null
                )
            )
        } else {
            // Canvassing tasks, and flats with a matching answer, simply return to the previous
            // screen.
            NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
