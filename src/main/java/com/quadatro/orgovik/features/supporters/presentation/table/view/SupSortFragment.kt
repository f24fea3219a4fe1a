/*
 * Shows a full-screen dialog in which two table sort states are edited on tabbed pager pages. It
 * works on copies of the sort state held by SupTableViewModel, which is shared across the
 * scope_table navigation graph. A local LiveData holds the pair of copies and feeds the pager
 * adapter through SortStateObserver. Accept hands both copies to model.sort, cancel discards them,
 * and clear replaces both with empty states until the user accepts or cancels.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModelFactory
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel
import com.quadatro.orgovik.system.adapters.SortViewPagerAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sup_sort.*

class SupSortFragment : DialogFragment() {

    // This must be injected before model is first read, because the navGraphViewModels delegate
    // reads the factory lazily.
    @Inject
    lateinit var viewModelFactory: OtherPollViewModelFactory

    val model: SupTableViewModel by navGraphViewModels(R.id.scope_table) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the sheet uses the full
        // AppTheme.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // The fragmentVisitor, which may be null, is only told about this fragment when the host
        // is MainActivity.
        if (activity is MainActivity) {
            activity.fragmentVisitor?.visitSupSortFragment(this)
        }
        // Copies of the current sort states, edited in the pager
        val values = Pair(
            TableSortState(model.sortState.value?.first?.state?.toMutableMap() ?: LinkedHashMap()),
            TableSortState(model.sortState.value?.second?.state?.toMutableMap() ?: LinkedHashMap())
        )

        // When no sort state exists yet, each copy starts as an empty LinkedHashMap, which keeps
        // insertion order. Wrapping the pair in a fragment-local LiveData lets the clear action
        // refresh the pager without touching the view model.
        val initialStates = MutableLiveData(values)
        // The trailing lambda supplies the adapter with TableSortState.createDefault() as its
        // default state.
        val adapter = SortViewPagerAdapter(requireContext(), initialStates, TableSortState.sortStateNames) {
            TableSortState.createDefault()
        }

        vpSortStates.adapter = adapter

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        initialStates.observe(viewLifecycleOwner, SortStateObserver(adapter))

        // Tab titles are looked up by pager position, so sortStateNames needs one entry for each
        // page.
        TabLayoutMediator(tabsSort, vpSortStates) { tab, position ->
            tab.text = TableSortState.sortStateNames[position]
        }.attach()

        btnCancel.setOnClickListener { findNavController().navigateUp() }

        btnAccept.setOnClickListener {
            // If the local value is null, sort is skipped, but the dialog still closes.
            initialStates.value?.let { model.sort(it.first, it.second) }
            findNavController().navigateUp()
        }

        tvClearSort.setOnClickListener {
            // Clearing sets empty maps rather than createDefault() states, and saves nothing to
            // the view model until accept.
            initialStates.value = Pair(TableSortState(LinkedHashMap()), TableSortState(LinkedHashMap()))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sup_sort, container, false)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    class SortStateObserver(private val adapter: SortViewPagerAdapter<TableSortState>) :
        Observer<Pair<TableSortState, TableSortState>> {
        /**
         * A null value is ignored. Otherwise the pair becomes a two-element list, first then
         * second, so page 0 shows the first state.
         */
        override fun onChanged(value: Pair<TableSortState, TableSortState>?) {
            value?.let {
                adapter.states = value.toList()
            }
        }
    }

}
