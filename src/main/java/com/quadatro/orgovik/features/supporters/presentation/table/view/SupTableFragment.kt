package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.evrencoskun.tableview.TableView
import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.dialogs.ClickDispatcher
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.SetSupporterVotedTask
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.RowHeader
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.VoterTableAdapter2
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.ViewCachingFragment
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import com.quadatro.orgovik.system.extensions.subscribeFlowableAndTrace
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.completable.CompletableCreate
import javax.inject.Inject
import strings.StringDecoder

/**
 * Supporters (voters) table of the supporters flow. Opened from the referent table with the
 * referent's id and name, or as the start of scope_table with every voter. Rows pass the active
 * filter, the search text and the two sort states; the visible columns follow the column state.
 * A checked box marks the voter as voted, a name opens the supporter cards, a phone dials it.
 */
class SupTableFragment : ViewCachingFragment() {

    @Inject
    lateinit var viewModelFactory: OtherPollViewModelFactory

    /**
     * Scoped to scope_table, so the filter, sort and address screens edit the same state.
     */
    @get:JvmName("tableViewModelDelegate")
    val tableViewModel by navGraphViewModels<SupTableViewModel>(R.id.scope_table) { viewModelFactory }

    fun getTableViewModel(): SupTableViewModel = tableViewModel

    val viewModel: SupTableViewModel get() = tableViewModel

    var adapter: VoterTableAdapter2? = null
    var supporters: List<SupporterGroup> = emptyList()
    var searchText: String = ""
    private var rowsDisposable: Disposable? = null

    override val layoutResId: Int get() = R.layout.fragment_sup_table

    /** The referent whose voters are listed, as the referent table put it; null lists every voter. */
    private val employeeId: Long?
        get() = arguments?.takeIf { it.containsKey(StringDecoder.decode(-1239410277805007L)) }
            ?.getLong(StringDecoder.decode(-1239410277805007L))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.appComponent?.visitSupTableFragment(this)
    }

    override fun setupViews(view: View) {
        adapter = VoterTableAdapter2(
            requireContext(),
            { id, voted -> setVoted(view, id, voted) },
            { id -> openCards(id) },
            { _, phone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))) },
            { _, _ -> }
        )
        val table = view.findViewById<TableView>(R.id.tableContainer)
        table.setAdapter(adapter)
        table.rowHeaderRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
        table.columnHeaderRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pbWait = view.findViewById<ProgressBar>(R.id.pbWait)
        pbWait.show()

        rowsDisposable = Flowable.combineLatest(
            tableViewModel.supportersRepository.fetchSupporters(employeeId),
            liveDataToObservable(tableViewModel.activeFilterState).toFlowable(BackpressureStrategy.LATEST),
            liveDataToObservable(tableViewModel.sortState).toFlowable(BackpressureStrategy.LATEST),
            liveDataToObservable(tableViewModel.columnState).toFlowable(BackpressureStrategy.LATEST),
            Function4 { rows: List<SupporterGroup>, filter: TableFilterState,
                        sort: Pair<TableSortState, TableSortState>, columns: ColumnState ->
                Triple(sortRows(applyFilters(rows, filter), sort), filter, columns)
            })
            .applySchedulersFlowable()
            .bindToLifecycle(view)
            .subscribeFlowableAndTrace(onError = { pbWait.hide() }) { (rows, filter, columns) ->
                pbWait.hide()
                supporters = rows
                showRows(columns)
                tintFilterButton(filter != TableFilterState.create())
            }

        afterTextChangedRx(view.findViewById<TextView>(R.id.etSearch)) {
            searchText = this
            tableViewModel.columnState.value?.let { showRows(it) }
        }

        view.findViewById<ImageView>(R.id.btnQr).setOnClickListener(DialogClickListener(this, 17))
        view.findViewById<TableView>(R.id.tableContainer).post(TableScrollRunnable(this, 2))

        // The table buttons sit in the flow fragment's toolbar, two fragment levels up; posted, as
        // the flow has no view yet while it makes the table as its first screen.
        view.post { parentFragment?.parentFragment?.view?.let { flow ->
            flow.findViewById<ImageView>(R.id.btnTableSettings)?.setOnClickListener(ClickDispatcher(this, -1))
            flow.findViewById<ImageView>(R.id.btnTableFilter)?.setOnClickListener(ClickHandler(this, 25))
            flow.findViewById<ImageView>(R.id.btnTableSort)?.setOnClickListener(ScreenClickListener(this, 25))
        } }
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<TableView>(R.id.tableContainer)?.let {
            tableViewModel.pageNumber = it.rowHeaderLayoutManager.findFirstVisibleItemPosition()
        }
    }

    override fun onDestroyView() {
        rowsDisposable?.dispose()
        super.onDestroyView()
    }

    /** Rows whose title or any cell holds every word of the search text. */
    fun getFilteredSupporters(): List<SupporterGroup> {
        if (searchText.isBlank()) return supporters
        val tokens = searchText.split(' ').filter { it.isNotEmpty() }
        return supporters.filter { row ->
            tokens.all { token -> row.title.contains(token, true) || row.rows.any { it.phone.contains(token, true) } }
        }
    }

    /** Puts the filtered rows into the table with only the columns marked visible. */
    fun showRows(columns: ColumnState) {
        val visible = ColumnState.columnNames.indices.filter { columns.visibleColumns[ColumnState.columnNames[it]] != false }
        val rows = getFilteredSupporters()
        adapter?.setAllItems(
            visible.map { ColumnState.columnNames[it] },
            rows.map { RowHeader(it.id, it.title) },
            rows.map { row -> visible.mapNotNull { row.rows.getOrNull(it) } }
        )
    }

    private fun tintFilterButton(active: Boolean) {
        activity?.findViewById<ImageView>(R.id.btnTableFilter)?.drawable?.let {
            if (active) it.setColorFilter(ContextCompat.getColor(requireContext(), R.color.accent), PorterDuff.Mode.SRC_ATOP)
            else it.clearColorFilter()
        }
    }

    private fun setVoted(view: View, voterId: Long, voted: Boolean) {
        CompletableCreate(SetSupporterVotedTask(voterId, tableViewModel.supportersRepository.repository, true, voted))
            .applySchedulersCompletable()
            .bindToLifecycle(view)
            .subscribeCompletableAndTrace()
    }

    /** The scanner's check: a code that is the id of one of this table's voters marks them voted, as their box does. */
    fun verifyScan(code: String): Boolean =
        supporters.any { it.id == code.toLongOrNull() }.also { if (it) setVoted(requireView(), code.toLong(), true) }

    /** Opens the cards of this table's voters at the chosen one (keys as SupporterCardFragmentArgs checks and reads them). */
    private fun openCards(voterId: Long) {
        val args = Bundle().apply {
            putLong(StringDecoder.decode(-1203908078136271L), voterId)
            putLong(StringDecoder.decode(-1203959617743823L), voterId)
            employeeId?.let {
                putLong(StringDecoder.decode(-1204376229571535L), it)
                putLong(StringDecoder.decode(-1204423474211791L), it)
            }
        }
        findNavController().navigate(R.id.supCardsFragment, args)
    }
}
