/*
 * Runs the flat-delivery poll for one location. onCreate injects dependencies, gets
 * FlatPollViewModel2 and hands it the task from the navigation args. onViewInit then joins the
 * stored location node with its flats, pushes both into the view model's subjects, and builds the
 * poll and a five-column flat grid that redraws whenever flatsSubject emits. onSaveClick checks
 * the answers against the subject's columns. If they pass, it runs a Completable whose
 * ReleasePollSubscriber gives the view model a flat-saving action and a completion action, and the
 * screen navigates up once saving ends.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.LocationNodeUI
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters.ActionClickListener
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.FlatListItem
import com.quadatro.orgovik.features.polls.data.validateEditConditions
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollQuestionAdapter
import com.quadatro.orgovik.features.polls.presentation.view.adapters.flatGridDelegate
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel2
import com.quadatro.orgovik.features.polls.presentation.viewmodel.PollViewModelFactory
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applyFlowableSchedulers
import com.quadatro.orgovik.system.extensions.applySchedulers
import com.quadatro.orgovik.system.extensions.observeOnMain
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.subscribeCompletable
import com.quadatro.orgovik.system.extensions.subscribeFlowable
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.widget.ViewHolderFactory
import com.trello.rxlifecycle3.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_flat_delivery.*
import strings.StringDecoder

class FlatDeliveryFragment : BasePollFragment<LocationNodeUI>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent?.visitFlatDeliveryFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FlatPollViewModel2::class.java)
        setSubjectStream(viewModel.subjectHolder)
        // A missing task id falls back to 0.
        taskId = navArgs.reportTable.taskId ?: 0L
        viewModel.setTask(navArgs.task)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onSaveClick() {
        // isDataLoaded turns true only on the first combined emission in onViewInit, so before
        // that Save just leaves the screen.
        if (!isDataLoaded) {
            findNavController().navigateUp()
            return
        }
        // With no subject or no answers the method returns, neither saving nor navigating; the
        // second read of value with !! assumes the subject did not change between the two reads.
        val pair = viewModel.subjectHolder.value?.answers?.let { answers ->
            validateEditConditions(
                answers,
                viewModel.task.getSubjectColumns(viewModel.subjectHolder.value!!) ?: emptyList()
            )
        } ?: return
        // first tells whether the answers pass validation; second is the message shown when they
        // do not.
        if (pair.first) {
            // The Completable ends only when FlatPollCompleteAction calls onComplete, so
            // navigating up waits until the view model has finished saving.
            Completable.create(ReleasePollSubscriber(this))
                .applySchedulers()
                .subscribeCompletable {
                    findNavController().navigateUp()
                }
        } else {
            showSneakOnFragment(
                fragment = this,
                title = StringDecoder.decode(-1504744767417295L),
                message = pair.second,
                duration = 2000,
                type = SneakType.ATTENTION
            )
        }
    }

    /**
     * Lazy because it reads the view model and views, which exist only after onCreate and view
     * creation. It is built again for each new view.
     */
    private var pollNodeAdapterCache: PollQuestionAdapter? = null
    private var pollNodeAdapterView: View? = null
    /**
     * The cache is compared by identity with the current view, so a recreated view fails the check
     * and the next read builds a new adapter.
     */
    private val pollNodeAdapter: PollQuestionAdapter
        get() = pollNodeAdapterCache?.takeIf { pollNodeAdapterView === view } ?: PollQuestionAdapter(
            otherPollContainer,
            { findNavController().navigateUp() },
            { observeAnswers() },
            this,
            audioControl,
            viewModel::fetchMedia,
            validator = viewModel::validateColumn,
            changeSubject = viewModel.updates
        ).also { pollNodeAdapterCache = it; pollNodeAdapterView = view }

    /**
     * The base class gets its view holder factory from the poll adapter.
     */
    override val widgetConfig: ViewHolderFactory
        get() = pollNodeAdapter

    override fun onViewInit(view: View) {
        val address =
            navArgs.reportTable.street + StringDecoder.decode(-1504671752973263L) + navArgs.reportTable.house
        tvAddress.text = address
        // The task and, below, the location id must be present in the navigation args; a null
        // throws here.
        val task = navArgs.reportTable.task!!
        // Columns are ordered by ascending number before configuring the poll; a null column list
        // gives an empty poll.
        val columnsSorted = task.columns?.sortedWith(
            Comparator { a: ColumnStructure, b: ColumnStructure ->
                compareValues(
                    a.number,
                    b.number
                )
            }) ?: emptyList()
        val locationId = navArgs.reportTable.locationsTreeObj?.id!!
        // Captured by the subscriber below and cleared after the first emission, switching it from
        // setup to sync mode.
        var firstItem = true
        viewModel.clearMediaFiles()
        val locationRepository = viewModel.locationRepository
        val nodeSingle = locationRepository.dataSource.database.locationNodeDao()
            .getNode(viewModel.task.id, locationId)
            .map { locationRepository.toLocationNodeUI(it) }
        val flatsFlowable = viewModel.flatsRepository.fetchFlats(viewModel.task.id, locationId)
        // combineLatest emits once both sources have emitted; the node comes from a single, so it
        // stays the same and each later emission differs only in the flat list.
        Flowable.combineLatest(
            nodeSingle.toFlowable(),
            flatsFlowable,
            BiFunction<LocationNodeUI, List<FlatUI>, Pair<LocationNodeUI, List<FlatUI>>> { locationNodeUI, flatUIList ->
                Pair(locationNodeUI, flatUIList)
            })
            .applyFlowableSchedulers()
            .bindToLifecycle(view)
            .subscribeFlowable { result ->
                // The first emission sets up the poll and the grid, later ones only sync saved ids
                if (firstItem) {
                    isDataLoaded = true
                    viewModel.subjectHolder.onNext(result.first)
                    viewModel.flatsSubject.onNext(result.second)
                    startTime = result.first.id
                    configurePoll(columnsSorted, navArgs.reportTable.task!!)
                    // The grid and the fill-all button are set up only when the task has an
                    // apartment column tagged CANVASSING_MATERIAL_DROPPED; otherwise neither gets
                    // an adapter nor a listener.
                    task.apartmentColumns?.firstOrNull {
                        it.tag == ColumnStructure.Tags.CANVASSING_MATERIAL_DROPPED
                    }?.let { column ->
                        val gridAdapter = SectionedDiffAdapter(
                            listOf(flatGridDelegate(viewModel.flatsSubject, column.id))
                        )
                        // Five columns, the same count passed to ActionClickListener below.
                        rvFlatGrid.layoutManager = GridLayoutManager(context, 5)
                        rvFlatGrid.adapter = gridAdapter
                        val flatList = (viewModel.flatsSubject.value.orEmpty())
                            .sortedWith(SortComparator.FLAT_NUMBER_ORDER)
                        gridAdapter.updateItems(flatList.map { FlatListItem(it) }.toMutableList())
                        // Bound to the view's lifecycle; each new flat list redraws the grid in
                        // the same order.
                        viewModel.flatsSubject
                            .observeOnMain()
                            .bindToLifecycle(requireView())
                            .subscribeObservable { sortedWith ->
                                (sortedWith.orEmpty()).sortedWith(SortComparator.FLAT_NUMBER_ORDER).let { ordered ->
                                    gridAdapter.updateItems(ordered.map {
                                        // Grid items wrap copies, so they are separate instances
                                        // from the flats held in the subject.
                                        FlatListItem(it.copy())
                                    }.toMutableList())
                                }
                            }
                        btnFillAll.setOnClickListener(
                            ActionClickListener(
                                this,
                                column,
                                5
                            )
                        )
                    }
                    firstItem = false
                } else {
                    // Ids are copied in place by matching flat numbers, without emitting, so the
                    // grid is not redrawn; e.g. a stored flat 12 with id 0 takes id 57 if the
                    // fresh list holds flat 12 with id 57, while unmatched flats keep their id.
                    viewModel.flatsSubject.value?.forEach { flat ->
                        result.second.firstOrNull { it.number == flat.number }
                            ?.let { flat.id = it.id }
                    }
                    // The subject's id is updated in place in the same way.
                    viewModel.subjectHolder.value?.id = result.first.id
                }
            }
    }

    override fun saveAnswer(column: ColumnStructure, answer: String) {
        viewModel.setAnswer(column, answer)
    }

    override val layoutId: Int
        get() = R.layout.fragment_flat_delivery

    @Inject
    lateinit var viewModelFactory: PollViewModelFactory

    private val navArgs: ReportTaskArgs by navArgs()
    lateinit var viewModel: FlatPollViewModel2
    /**
     * False until the first combined emission arrives.
     */
    private var isDataLoaded = false

    companion object {
        const val NO_POSITION = 0
    }
}

/**
 * Runs on each subscription, passing the view model a release action that saves every flat and a
 * completion action tied to this emitter.
 */
private class ReleasePollSubscriber(private val fragment: FlatDeliveryFragment) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        fragment.viewModel.saveSubject(FlatPollReleaseAction(fragment), FlatPollCompleteAction(emitter))
    }
}
