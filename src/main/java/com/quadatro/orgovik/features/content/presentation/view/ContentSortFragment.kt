/*
 * Shows a dialog for editing the content list's two sort states on tabbed pages. It works on
 * copies, so changes reach the shared view model only when accepted. The view model comes from the
 * grandparent fragment through an injected factory, and a LiveData holding the copied pair feeds
 * the pager adapter through SortObserver. Accept hands the pair to ActionClickListener kind 0,
 * Cancel dismisses without saving, and Clear resets every key to NONE and re-emits the pair.
 */
package com.quadatro.orgovik.features.content.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.adapters.SortViewPagerAdapter
import app.content.list.ContentListViewModel
import app.content.list.ContentViewModelFactory
import strings.StringDecoder

class ContentSortFragment : DialogFragment() {

    /**
     * Read during the view model lookup in onViewCreated, so it must be assigned before then, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ContentViewModelFactory

    override fun onViewCreated(view: View, arg:Bundle?) {
        super.onViewCreated(view, arg)
        (activity as? MainActivity)?.serviceLocator?.let { serviceLocator ->
            serviceLocator.visitContentSortFragment(this)
        }

        // The grandparent scope gives this dialog the same view model instance as the content
        // list; with no parent fragment the scope is null and the lookup below throws.
        val scope = when {
            parentFragment != null -> parentFragment?.parentFragment
            else -> null
        }

        val viewModel = scope?.let { ViewModelProviders.of(it, viewModelFactory).get(ContentListViewModel::class.java) }
        if (viewModel == null) {
            throw Exception(StringDecoder.decode(-1537528252787663L))
        }
        // toMutableMap copies each map, so edits here leave the view model untouched until Accept;
        // a missing pair or state starts as an empty map.
        val selectedStates = ContentSortState(viewModel.sortStates.value?.first?.state?.toMutableMap()?: mutableMapOf())
        val temporalStates = ContentSortState(viewModel.sortStates.value?.second?.state?.toMutableMap() ?: mutableMapOf())
        val statesPairs = MutableLiveData(Pair(selectedStates, temporalStates))
        val sortAdapter = SortViewPagerAdapter(requireContext(), statesPairs, ContentSortState.fileds, { ContentSortState.defaultSecondState() })
        requireView().findViewById<ViewPager2>(R.id.vpSortStates).apply {
            adapter = sortAdapter
        }

        // Every new value, including the re-emit after Clear, replaces the adapter's states.
        statesPairs.observe(viewLifecycleOwner, SortObserver(sortAdapter))

        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabsSort), requireView().findViewById<ViewPager2>(R.id.vpSortStates)) { tab, index ->

        }.attach()

        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.btnAccept).setOnClickListener(
                ActionClickListener(statesPairs, viewModel, this, 0)
        )

        requireView().findViewById<TextView>(R.id.tvClearSort).setOnClickListener {
            statesPairs.value?.also {
                (it as Pair<ContentSortState, ContentSortState>).apply {
                    // Keys are copied to a list first, so the loop does not walk the key set it
                    // writes to; every key stays and only its value becomes NONE.
                    val keys = first.state.keys.toMutableList()
                    keys.forEach { first.state[it] = SortType.NONE }
                    val keys2 = second.state.keys.toMutableList()
                    keys2.forEach { second.state[it] = SortType.NONE }
                }
            }

            // The maps were changed in place, which LiveData cannot see; assigning the same value
            // again notifies SortObserver so the pages refresh.
            statesPairs.value = statesPairs.value
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflateLayout(-1537468123245519L,
                inflater, R.layout.fragment_content_sort, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Converts the pair into a two-element list, selected first and temporal second, for the
     * adapter; null values are ignored.
     */
    class SortObserver(private val adapter: SortViewPagerAdapter<ContentSortState>) : Observer<Any?> {
        override fun onChanged(states: Any?) {
            if (states != null) {
                adapter.states = (states as Pair<ContentSortState, ContentSortState>).toList()
            }
        }

    }

    companion object {
        const val requestCode = 0
    }

}
