/*
 * Shows a full-screen dialog for editing the supporters table filter as a draft, and only applies
 * the draft when the user accepts. The view model is shared through the table navigation graph.
 * When the view is created, the active filter is copied into the draft tableFilterState. The list
 * delegates edit that draft. Each change to the draft or to the supporters list rebuilds the list
 * items. Accept activates a copy of the draft and Cancel just closes the dialog.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterAddressDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterOperatorDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterPickerDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.itemFilterEqualSpinnerDelegate
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class SupFilterFragment : DialogFragment() {
    /**
     * This is lateinit, and the lazy view model delegate calls its factory lambda on first access
     * in onViewCreated. So it must be assigned before then, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: OtherPollViewModelFactory

    /**
     * Every destination inside R.id.scope_table gets this same instance while that graph stays on
     * the back stack. That lets the table screen see the filter activated here.
     */
    val viewModel: SupTableViewModel by navGraphViewModels(
        R.id.scope_table
    ) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.visitor?.visitSupFilterFragment(this)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_supporters_filter, container, false)
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit a copy of the active filter so that cancelling leaves it untouched
        viewModel.tableFilterState.value =
            (viewModel.activeFilterState.value as TableFilterState).copy()
        // Three of the delegates take tableFilterState and write user edits into the draft, not
        // the active filter.
        val adapter = SectionedDiffAdapter(listOf(
            itemFilterEqualSpinnerDelegate(viewModel.tableFilterState),
            itemFilterPickerDelegate(this, viewModel.tableFilterState),
            itemFilterAddressDelegate {
                // Opens the address picker inside the same graph, so it can reach the same view
                // model.
                findNavController().navigate(R.id.action_supFilterFragment_to_addressPickerDialog, Bundle())
            },
            itemFilterOperatorDelegate(viewModel.tableFilterState)
        ))
        requireView().findViewById<RecyclerView>(R.id.rvFilterItems).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        // Rebuilds the filter items whenever the edited filter or the supporters change
        viewModel.run {
            // LATEST keeps only the newest filter when the subscriber lags behind, so outdated
            // drafts are dropped instead of buffered.
            val filterStream =
                this@SupFilterFragment.liveDataToObservable(tableFilterState)
                    .toFlowable(BackpressureStrategy.LATEST)
            val supportersStream =
                supportersRepository.fetchSupporters(null).map { it.toList() }

            // combineLatest emits nothing until both streams have produced a value. After that,
            // every new filter or supporters list triggers a full rebuild.
            Flowable
                .combineLatest(filterStream, supportersStream) { filter, supporters ->
                    Pair(filter, supporters)
                }
                .map { (filter, supporters) -> buildFilterItems(filter, supporters) }
        }
            .applySchedulersSingle()
            .autoDispose(view)
            .subscribeAndTrace { items ->
                adapter.itemAdapter.set(items, null)
                // The spinner stays visible until the first combined emission arrives. Later
                // emissions set GONE again, which has no further effect.
                requireView()
                    .findViewById<ProgressBar>(R.id.pbWait)
                    .visibility = View.GONE
            }

        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            onCancel()
        }
        requireView().findViewById<TextView>(R.id.btnAccept).setOnClickListener { onSubmit() }

        requireView().findViewById<TextView>(R.id.tvClearSort).setOnClickListener {
            viewModel.clearSort()
        }
    }

    private fun onSubmit() {
        viewModel.run {
            // Activates a further copy so that a later edit of the draft cannot change the filter
            // in use. The !! relies on onViewCreated having set the draft.
            activateTableFilterState(tableFilterState.value!!.copy())
        }
        dismiss()
    }

    private fun onCancel() {
        // Nothing is activated here. The draft is overwritten by a fresh copy of the active filter
        // the next time the view is created.
        dismiss()
    }
}
