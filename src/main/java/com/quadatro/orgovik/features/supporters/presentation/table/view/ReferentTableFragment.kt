/*
 * Shows a searchable table of supporter rows whose column filters come from a filter state held in
 * a view model shared across the navigation graph. Once the view is created, the stored voter rows
 * and the saved filter state are combined into one stream. Each emission applies the column
 * filters, stores the result in referents and refills the adapter. Search text then narrows
 * referents further without reloading. Adapter callbacks open a confirmation dialog that syncs the
 * voted flag and triggers an upload, navigate to a detail table, or start an activity for a phone
 * number.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.quadatro.core.data.DataMapper
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SupporterRow
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.domain.SupporterSyncMapper
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.RowHeader
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterTableAdapter
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.ViewCachingFragment
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeCompletable
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.workers.UploadWorker
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import app.helpers.ViewHelpers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_referent_table.*
import strings.StringDecoder

class ReferentTableFragment : ViewCachingFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: OtherPollViewModelFactory
    var adapter : SupporterTableAdapter? = null

    /**
     * Scoped to R.id.scope_table, so every fragment in that graph shares one instance.
     * viewModelFactory must be injected in onCreate before this property is first read.
     */
    val viewModel by navGraphViewModels<SupTableViewModel>(R.id.scope_table) { viewModelFactory }
    /**
     * Holds the rows that pass the column filters but not the search. It stays null until the
     * first combined emission, and getFilteredReferents then returns an empty list.
     */
    var referents : List<SupporterRow>? = null

    override val layoutResId: Int get() {
        return R.layout.fragment_referent_table
    }

    override fun setupViews(view: View) {
        // The adapter receives three callbacks: one for the voted toggle, one for navigating with
        // a position and filter, and one for a phone number.
        adapter = SupporterTableAdapter(requireContext(), { id, voted ->
            val referent = getFilteredReferents().firstOrNull { it.id == id }?.name
                ?: StringDecoder.decode(-1217462994922447L)
            // Chooses one of two message templates depending on whether the row is being marked as
            // voted or not.
            val message =     if (voted) StringDecoder.decode(-1217467289889743L) + referent + StringDecoder.decode(-1217574664072143L) else
                StringDecoder.decode(-1217643383548879L) + referent + "?"
            DesignedQuestionDialog.show(childFragmentManager,
                ViewHelpers.getFragmentText(-1217879606750159L, childFragmentManager, -1217969801063375L), message, {
                    // Work starts only after the positive button is pressed. The progress bar
                    // stays up until the sync completes.
                    pbWait.let { bar -> AppUtils.showSecondProgress(-1209581729934287L, bar, bar) }
                    val interactor = viewModel.supportersRepository
                    // firstOrError takes only the current snapshot of the voters stream, so the
                    // completable can finish. An empty stream ends in an error rather than
                    // hanging.
                    interactor.repository.getVotersByEmployeeId(id).firstOrError().flatMapCompletable(SupporterSyncMapper(interactor, voted))
                        .applySchedulersCompletable()
                        .bindToLifecycle(view)
                        .subscribeCompletable {
                            pbWait.let { bar -> hideProgressBars(-1242592848571343L, bar, bar) }
                            // The upload is scheduled only after the local sync has completed, so
                            // it sees the updated data.
                            UploadWorker.update()
                        }
                }, positiveText = StringDecoder.decode(-1218098650082255L), negativeText = StringDecoder.decode(-1218111534984143L)
            )
        }, { position, filter ->

            val navController = findNavController()

            // The receiving fragment reads the position as a Long and the filter as a String under
            // these keys.
            val bundle = Bundle().apply {
                putLong(StringDecoder.decode(-1239410277805007L), position)
                putString(StringDecoder.decode(-1239457522445263L), filter)
            }

            navController.navigate(
                R.id.action_referentTableFragment_to_supTableFragment,
                bundle,
                null,null)
        }, { position, number->
            PhoneCallRecorder.pendingCall = null
            // The URI is the decoded prefix followed by the raw number, with no escaping.
            val intent = Intent(StringDecoder.decode(-1238830457220047L), Uri.parse(StringDecoder.decode(-1238946421337039L) + number))
            startActivity(intent)

        })
        tableContainer.adapter = adapter
        tableContainer.setHasFixedWidth(true)
        tableContainer.horizontalItemDecoration
        tableContainer.rowHeaderRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
        tableContainer.columnHeaderRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
        // Raising both header lists keeps them drawn above the scrolling cells.
        tableContainer.rowHeaderRecyclerView.elevation = 20f
        tableContainer.columnHeaderRecyclerView.elevation = 20f

    }

    /**
     * Mirrors the latest saved filter state from the combined stream. It is used only to decide
     * whether the filter button is tinted.
     */
    var filterState : TableFilterState = TableFilterState.empty()
    /**
     * Replaced by every change of the search field.
     */
    var searchText : String = StringDecoder.decode(-1218128714853327L)

    /**
     * Applies the search on top of referents. Each token must match, case-insensitively, the name
     * or the phone value of any cell, so the tokens are ANDed. For example, with tokens "iv" and
     * "12", a row named "Ivan" with a cell "5120" is kept, while "Ivan" with no matching cell is
     * dropped.
     */
    fun getFilteredReferents() : List<SupporterRow> {
        val list = if (searchText.isEmpty()) {
            referents
        } else {
            // Всяка дума от търсенето трябва да се съдържа в името или в някоя от клетките
            val tokens = searchText.split(StringDecoder.decode(-1218343463218127L))
            // An empty token from consecutive separators matches every row, because contains("")
            // is true.
            var filtered = referents?.toList()
            tokens.forEach { token ->
                filtered = filtered?.filter {
                    it.name.contains(token, true)
                || it.cells.any { it.phone.contains(token, true) }
                }
            }
            filtered?.toList()
        }
        return list ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity as? MainActivity)?.appComponent)?.visitReferentTableFragment(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stores the first visible row in the graph-scoped view model, so the position outlives
        // this view.
        viewModel.pageNumber = tableContainer.rowHeaderLayoutManager.findFirstVisibleItemPosition()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pbWait.show2()

        // combineLatest emits only after both sources have produced a value, then again on any
        // change. A new filter state re-runs filtering on the last rows without refetching. LATEST
        // keeps only the newest filter state if the consumer falls behind.
        Flowable.combineLatest(
            viewModel.supportersRepository.repository.getAllVoters().map(DataMapper.SUPPORTER_TABLE as io.reactivex.functions.Function<Any, List<SupporterRow>>),
            liveDataToObservable(viewModel.savedFilterState).toFlowable(BackpressureStrategy.LATEST),
            BiFunction { rows: List<SupporterRow>, state: TableFilterState -> Pair(rows, state) })
            .applySchedulersSingle()
            .bindToLifecycle(view)
            .subscribeObservable({
                // Both callbacks hide the progress bars, so the spinner is dismissed whichever one
                // runs.
                pbWait.let { bar -> hideProgressBars(-1216294763817935L, bar, bar) }
            }) { value ->
                pbWait.let { bar -> hideProgressBars(-1209611794705359L, bar, bar) }
                filterState = value.second

                var filtered = value.first

                // Филтриране по стойностите в колоните
                value.second.state[ColumnState.referentColumnNames[0]]?.something?.let {
                    // This match is case-sensitive, unlike the search.
                    filtered = filtered.filter { r -> r.cells.getOrNull(0)?.phone?.contains(it) == true }
                }
                value.second.state[ColumnState.referentColumnNames[1]]?.something?.let {
                    filtered = filtered.filter { r ->
                        val p = r.cells.getOrNull(1)?.phone
                        when (it) {
                            // A missing cell counts as empty here. Any value other than the two
                            // decoded ones leaves the rows unchanged.
                            StringDecoder.decode(-1238104607747023L) -> p?.isEmpty() ?: true
                            StringDecoder.decode(-1238156147354575L) -> p?.isNotEmpty() == true
                            else     -> true
                        }
                    }
                }
                // Числово сравнение на третата колона според избрания оператор
                value.second.state[ColumnState.referentColumnNames[2]]?.let { st ->
                    val threshold = st.something?.toLongOrNull() ?: return@let
                    filtered = filtered.filter { r ->
                        val c3 = r.cells.getOrNull(2)?.phone?.toLongOrNull() ?: return@filter false
                        when (st.operator) {
                            FilterOperator.EQUAL -> c3 == threshold
                            FilterOperator.GREATER -> c3 > threshold
                            FilterOperator.GREATER_OR_EQUAL -> c3 >= threshold
                            FilterOperator.LESS -> c3 < threshold
                            FilterOperator.LESS_OR_EQUAL -> c3 <= threshold
                        }
                    }
                }
                // Stored before the search is applied, so later search changes can re-filter
                // without the stream emitting again.
                referents = filtered
                adapter?.setAllItems(
                    ColumnState.referentColumnNames,
                    getFilteredReferents().map {
                        RowHeader(it.id, it.name)
                    },
                    getFilteredReferents().map { it.cells } )

                // The filter button is tinted with the accent colour whenever any filter differs
                // from the empty state, and cleared otherwise.
                if (filterState != TableFilterState.empty()) {
                    activity?.findViewById<ImageView>(R.id.btnTableFilter)?.let {
                        it.drawable.setColorFilter(ContextCompat.getColor(it.context, R.color.accent), PorterDuff.Mode.SRC_ATOP)
                    }
                } else {
                    activity?.findViewById<ImageView>(R.id.btnTableFilter)?.let {
                        it.drawable.setColorFilter(null)
                    }
                }
            }


        // Rebuilds the adapter from the stored referents only. Column filters are not re-applied
        // and no data is reloaded.
        etSearch.afterTextChangedRx { value ->
            searchText = value
            adapter?.setAllItems(
                ColumnState.referentColumnNames,getFilteredReferents().map {
                    RowHeader(it.id, it.name)
                },
                getFilteredReferents().map { it.cells } )

        }
        // Queued on the view's message queue, so it runs after the current setup has finished.
        tableContainer?.post(TableScrollRunnable(this,1))

        // The listener is attached through the grandparent fragment's view, while the tint above
        // looks the same id up through the activity.
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnTableFilter)
            ?.setOnClickListener(ClickActionDispatcher(this, 25))

    }





}
