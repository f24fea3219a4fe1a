/*
 * Edits a working copy of the supporters-table filter held in a view model scoped to the table
 * navigation graph. The view model is shared with other screens in that graph. The filter rows are
 * rendered by a sectioned adapter. They are rebuilt whenever the working filter state changes,
 * using the latest voter list from the repository. viewModelFactory must be set before
 * onViewCreated first reads viewModel, and onCreate hands the fragment to the activity's visitor,
 * if there is one, before that point.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.CallbackDispatcher
import com.quadatro.core.data.DataMapper
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.hideProgressBars
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterOperatorDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterAddressDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterEqualSpinnerDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterPickerDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.subscribeSingleAndTrace
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import app.dispatch2.FilterSortCombiner
import io.reactivex.BackpressureStrategy
import kotlinx.android.synthetic.main.fragment_supporters_filter.*

class ReferentFilterFragment : DialogFragment() {
  // The safe cast and the null-safe visitor call do nothing when the host is not MainActivity or
  // has no visitor.
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity as? MainActivity)?.apply { fragmentVisitor?.visitReferentFilterFragment(this@ReferentFilterFragment) }
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflateLayout(-1210943234567119L, inflater, R.layout.fragment_supporters_filter, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Rows edit the copy, not the saved state, so the saved filter is replaced only through the
    // accept action. The cast throws if the saved value is null.
    viewModel.tableFilterState.value = (viewModel.savedFilterState.value as TableFilterState).copy()

    // Every row delegate shares the same working state, and the address row navigates to the
    // address picker instead of editing the state itself.
    val adapterDelegates = listOf(
        itemFilterEqualSpinnerDelegate(viewModel.tableFilterState),
        itemFilterPickerDelegate(this, viewModel.tableFilterState),
        itemFilterAddressDelegate {
          findNavController()
              .navigate(R.id.action_supFilterFragment_to_addressPickerDialog, Bundle(), null, null)
        },
        itemFilterOperatorDelegate(viewModel.tableFilterState)

    )

    val adapter = SectionedDiffAdapter(adapterDelegates)

    rvFilterItems.layoutManager =
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    rvFilterItems.adapter = adapter

    // combineLatest emits only after both sources have emitted. After that, every filter change
    // re-runs the combiner with the last voter list. LATEST backpressure keeps only the newest
    // filter state when emissions outpace processing.
    io.reactivex.Flowable.combineLatest(
        liveDataToObservable(viewModel.tableFilterState)
            .toFlowable(BackpressureStrategy.LATEST),
        viewModel.supportersRepository.repository.getAllVoters()
            .map(DataMapper.SUPPORTER_TABLE)
        , FilterSortCombiner.FILTER_WITH_LIST
    )
        .map(CallbackDispatcher(viewModel, 5))
        .applySchedulersSingle()
        .bindToLifecycle(view)
        .subscribeAndTrace {
          // Each emission replaces the whole item list, and the adapter diffs it against the
          // previous list.
          adapter.setItems(it)
          hideProgressBars(-1213494445140943L, pbWait, pbWait)
        }

    btnCancel.setOnClickListener(ClickActionDispatcher(this, 24))
    btnAccept.setOnClickListener(ActionClickListener(this, 27))
    tvClearSort.setOnClickListener(ScreenClickListener(this, 23))

  }

  companion object {
    const val DEFAULT_MODE = 0
  }

  // Lateinit, so it must be assigned before viewModel is first accessed.
  lateinit var viewModelFactory: OtherPollViewModelFactory
  // The factory lambda runs only on first access, and the instance lives as long as the
  // scope_table graph stays on the back stack.
  val viewModel: SupTableViewModel by navGraphViewModels(R.id.scope_table) { viewModelFactory }
}
