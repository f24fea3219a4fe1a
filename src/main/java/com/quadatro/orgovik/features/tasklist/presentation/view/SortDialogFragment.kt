/*
 * Shows a dialog, styled with AppTheme, where the task list's sort order is edited on tabbed
 * pages. onViewCreated gets the activity-scoped TaskListViewModel and copies its current pair of
 * SortStates into a local MutableLiveData. It hands that LiveData to the pager adapter, and an
 * observer pushes each new pair to the adapter as a two-item list. Accept gets both the copy and
 * the shared ViewModel, clear-sort gets only the copy, and cancel gets only the fragment.
 * onDismiss then runs the constructor's callback.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.DialogClickListener
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollChipClickListener
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.adapters.SortPageAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sort.*
import strings.StringDecoder
import tabconfig.TabConfigStrategies
import app.taskcolor.TaskListViewModel

/**
 * Dialog for choosing how the task list is sorted. The framework makes it again without a callback.
 */

class SortDialogFragment(private val onDismissCallback: () -> Unit = {}) : DialogFragment() {


	// Must be set before onViewCreated reads it, otherwise accessing the lateinit property throws
	// UninitializedPropertyAccessException.
	@Inject
	lateinit var viewModel: TaskCardViewModelFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.AppTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View{
		return inflateLayout(-1745636598148047L, inflater, R.layout.fragment_sort, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	// The callback runs only after the default dismissal handling has finished.
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		onDismissCallback()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(activity as? MainActivity)?.components?.visitTaskListExtraFragment(this)

		// Scoping the ViewModel to the activity gives the dialog the same instance the task list
		// uses. If the fragment has no activity, an exception is thrown instead.
		val tlm = activity?.run {
			ViewModelProviders.of(this, viewModel).get(TaskListViewModel::class.java)
		} ?: throw Exception(StringDecoder.decode(-1745696727690191L))
		// Works on copies of the current Pair's SortStates (the pages edit them in place), so Cancel
		// leaves the task list's sort as it was; null when the subject is empty, and then no pages are filled.
		val tempPairs = tlm.sortSubject.value?.let { it.first.copy() to it.second.copy() }

		// This local name shadows the injected factory field, so from here on viewModel means this
		// LiveData.
		val viewModel = MutableLiveData<Pair<SortState, SortState>>(tempPairs)
		val adapter = SortPageAdapter(viewModel)


		vpSortStates.adapter = adapter
		vpSortStates.orientation = ViewPager2.ORIENTATION_HORIZONTAL
		// Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. The
		// initial copied pair is delivered when the view starts.
		viewModel.observe(viewLifecycleOwner, SortPageObserver(adapter))

		TabLayoutMediator(tabsSort, vpSortStates, TabConfigStrategies.SORT_TABS).attach()

		//Btn
		btnCancel.setOnClickListener(DialogClickListener(this, 19))
		btnAccept.setOnClickListener(PollChipClickListener(viewModel, tlm, this, 2))
		tvClearSort.setOnClickListener(ClickActionDispatcher(viewModel, 28))
	}

	// Turns a Pair into a two-element list for the adapter, so (a, b) becomes [a, b]. Null values
	// are ignored, and the adapter keeps its previous states.
	private class SortPageObserver(private val adapter: SortPageAdapter): Observer<Any?> {
		override fun onChanged(value: Any?) {
			if(value != null) {
				value as Pair<SortState, SortState>
				val list = value.toList()
				adapter.sortStates = list
			}
		}
	}

	companion object {
		const val DEFAULT_STYLE = 0
	}
}
