/*
 * Loads a summary table for the task and tree node (a location or an organization) passed in the
 * navigation arguments, shows it in a TableView and filters its rows from a search box. onCreate
 * injects dependencies and creates the view model with the task id. onViewCreated picks an Rx
 * pipeline by task type and node kind, then maps its list into report sections plus column
 * structures. On success it fills a new adapter and keeps the sections in rows. The search field
 * later narrows rows and writes the result back into that adapter. Before the load succeeds, rows
 * and tableAdapter are null, so searching yields an empty list and the adapter calls are skipped.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import app.helpers.ClickDispatcher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.evrencoskun.tableview.TableView
import com.facebook.appevents.ml.e
import com.google.android.material.textfield.TextInputEditText
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.core.data.MappingStep
import com.quadatro.core.data.RepositoryMapper
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.data.NumericPrefixComparator
import com.quadatro.orgovik.features.locations.domain.LocationsDispatcher
import com.quadatro.orgovik.features.locations.domain.MultiActionHandler
import com.quadatro.orgovik.features.reportingtable.domain.SummaryCountMapper
import com.quadatro.orgovik.features.reportingtable.domain.SummaryRowMapper
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableMapper
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModel
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.TableViewModelFactory
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace

import io.reactivex.internal.functions.Functions

import javax.inject.Inject

import app.analytics.functions.MultiListener


import app.reporting.ReportSection


import strings.StringDecoder
import com.quadatro.orgovik.RxHelpers
import com.quadatro.orgovik.features.locations.presentation.view.orderedForTree
import com.quadatro.orgovik.features.reportingtable.domain.LOCATION_DATA_STEP
import com.quadatro.orgovik.features.reportingtable.domain.SORTED_ROWS_STEP
import com.quadatro.orgovik.features.reportingtable.domain.observeLocationData
import com.quadatro.orgovik.features.reportingtable.domain.observeTaskData

import io.reactivex.Flowable
import io.reactivex.Single

class SummaryTableFragment : Fragment() {
    private lateinit var viewModel: TableViewModel
    @Inject
    lateinit var viewModelFactory: TableViewModelFactory
    val navArgs: VotersTableFragmentArgs by navArgs()

    /**
     * Sections from the last successful load, in load order. The search filter reads this as its
     * unfiltered source, so it must not be replaced by a filtered list.
     */
    private var rows: List<ReportSection>? = null
    /**
     * Created only in the success handler and only while a context is attached; every later use
     * goes through ?. and does nothing while it is null.
     */
    private var tableAdapter: VotersTableAdapter? = null
    /**
     * Holds the latest text of the search field, overwritten on each text change.
     */
    private var searchQuery: String = StringDecoder.decode(-1930075378740175L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent?.visitSummaryTableFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[TableViewModel::class.java]
        // The pipelines in onViewCreated read the id back through viewModel.taskId, so it must be
        // set here first.
        viewModel.taskId = navArgs.task.id
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_summary_table, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val task = navArgs.task
        // The location argument wins over the organization. If both are null, !! throws a
        // NullPointerException.
        val treeObj: TreeDataObj = navArgs.location ?: navArgs.organization!!
        val interactor = viewModel.summaryTableInteractor
        // Every branch yields a Single of a list. Any other pairing, for example a canvassing task
        // on an organization node, falls through to an empty list.
        val sectionsSource = when {
            task.type == TaskType.CANVASSING_TASK && treeObj is LocationsTreeObj -> {
                val taskId = viewModel.taskId
                if (treeObj.type != Location.Type.HOUSE) {
                    // take(1L) keeps only the first task-data emission, so the combined stream can
                    // complete and toList can emit.
                    val taskData = interactor.repository.observeTaskData(taskId).take(1L)
                    // Children are ordered for tree display; null data becomes an empty list.
                    val children = treeObj.data?.orderedForTree().orEmpty()
                    (
                        Flowable.combineLatest(
                            taskData,
                            Flowable.fromIterable(children).flatMapSingle(SummaryRowMapper(interactor, taskId, 0) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>),
                            LocationsDispatcher(interactor, 3)
                        )
                    ).toList()
                } else {
                    // A house has no child list here. Its location data is taken once, flattened
                    // by the mapping step, counted per item and combined with the single task-data
                    // emission.
                    val combined = Flowable.combineLatest(
                        interactor.repository.observeTaskData(taskId).take(1L),
                        interactor.repository.observeLocationData(taskId, treeObj.id).take(1L)
                            .flatMap(MappingStep.LOCATION_DATA_STEP)
                            .flatMapSingle(SummaryCountMapper(interactor, taskId, 0) as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>),
                        MultiListener(interactor, 8)
                    )
                    // The collected list is sorted with NumericPrefixComparator before the final
                    // mapping step, so this branch does not keep the source order.
                    val sorted = io.reactivex.internal.operators.single.SingleMap(
                        combined.toList(),
                        Functions.listSorter(NumericPrefixComparator(2))
                    )
                    io.reactivex.internal.operators.single.SingleMap(sorted, RepositoryMapper.SORTED_ROWS_STEP)
                }
            }
            // Call tasks map each child synchronously with SummaryTableMapper, so the list keeps
            // the tree order. A null child list gives an empty list, not an error.
            task.type == TaskType.CALL_TASK && treeObj is LocationsTreeObj -> {
                val children = treeObj.data?.orderedForTree()
                (
                    io.reactivex.internal.operators.flowable.FlowableMap(
                        Flowable.fromIterable(children ?: emptyList()),
                        SummaryTableMapper(interactor, task, 0)
                    )
                ).toList()
            }
            // Same shape as the previous branch, but organizations are mapped through
            // MultiActionHandler.
            task.type == TaskType.CALL_TASK && treeObj is OrganizationsTreeObj -> {
                val children = treeObj.data?.orderedForTree()
                (
                    io.reactivex.internal.operators.flowable.FlowableMap(
                        Flowable.fromIterable(children ?: emptyList()),
                        MultiActionHandler(interactor, task, 2)
                    )
                ).toList()
            }
            else -> Single.just(emptyList<Any>())
        }
        // All branches feed the same final mapping with treeObj and task, which yields the section
        // list paired with the column structures.
        val tableData: Single<Pair<List<ReportSection>, List<ColumnStructure>>> =
            io.reactivex.internal.operators.single.SingleMap(sectionsSource, SummaryTableMapper(treeObj, task, 1)) as Single<Pair<List<ReportSection>, List<ColumnStructure>>>

        val scheduled = tableData.applySchedulersMaybe()
        val rootView = requireView()
        // The error callback comes first and the success callback second. Only the success path
        // hides the progress bar.
        RxHelpers.bindToView(-1930590774815695L, rootView, scheduled, rootView).subscribeMaybeAndTrace({
            ClickDispatcher.printError(-1936101217856463L, it)
        }) { pair: Pair<List<ReportSection>, List<ColumnStructure>> ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
            val reportColumns = pair.second
            val rep = pair.first
            // If the fragment has no context, the table and title are left untouched, but rows
            // below is still set.
            context?.let { ctx ->
                tableAdapter = VotersTableAdapter(ctx)
                requireView().findViewById<TableView>(R.id.tableContainer).apply {
                    adapter = tableAdapter
                    setHasFixedWidth(true)

                    // Both header strips get the primary colour and an elevation of 20, which
                    // draws them above the scrolling cells.
                    rowHeaderRecyclerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary))
                    columnHeaderRecyclerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary))

                    rowHeaderRecyclerView.elevation = 20f
                    columnHeaderRecyclerView.elevation = 20f
                }

                // Виставляємо назву локації згори
                requireView().findViewById<AppCompatTextView>(R.id.tvSummaryName).apply {
                    // A house shows the filter argument, a decoded separator and its title. Other
                    // locations show their title, then the organization title is used, then a
                    // decoded fallback.
                    text = navArgs.location?.let { loc ->
                        if (loc.type == Location.Type.HOUSE) {
                            "${navArgs.filter}${StringDecoder.decode(-1930711033899983L)}${loc.title}"
                        } else {
                            loc.title
                        }
                    } ?: navArgs.organization?.title ?: StringDecoder.decode(-1930723918801871L)
                }

                // Only column names reach the adapter, so this sort decides the column order. Row
                // headers and cell lists both come from rep in the same order, so the i-th header
                // matches the i-th list of cells.
                val orderedColumns = reportColumns.sortedWith(ReportColumnComparator<ColumnStructure>())

                tableAdapter?.setAllItems(
                    orderedColumns.map { it.name },
                    rep.map { ColumnKey(it.title) },
                    rep.map { it.rows }
                )
            }

            // Stored after the adapter is filled, so a search typed from now on filters the full
            // loaded set.
            rows = rep
        }

        // Shared by the two callbacks below: the first computes it, the second pushes it to the
        // adapter.
        var filtered = listOf<ReportSection>()

        requireView().findViewById<TextInputEditText>(R.id.etSearch).run {
            afterTextChangedRx(
                true,
                afterTextChanged = {
                    searchQuery = it
                    filtered = if (searchQuery.isEmpty()) rows ?: listOf() else {
                        searchQuery.split(StringDecoder.decode(-1930303012006863L)).fold(rows?.toList()) { current, keyword ->
                            current?.filter { row ->
                                row.title.contains(keyword, true) ||
                                        row.rows.any { cell ->
                                            cell.text.contains(
                                                keyword,
                                                true
                                            )
                                        }
                            }
                        }.orEmpty().toMutableList()
                    } }
            ) { _ ->
                tableAdapter?.setRowHeaderItems(filtered.map { ColumnKey(it.title) })
                // Only row headers and cells are replaced; the column headers stay as first
                // loaded.
                tableAdapter?.setCellItems(filtered.map { it.rows })
            }
        }
    }
}
