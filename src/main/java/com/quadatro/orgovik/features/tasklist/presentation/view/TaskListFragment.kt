/*
 * Shows a list of tasks in a RecyclerView backed by a view model taken from the host activity. In
 * onActivityCreated the adapter, item animators, sort button and navigation to a task card are set
 * up. The view model's sort, filter and task streams are then combined, and each combined value
 * goes to the handler. The toolbar buttons live in the grandparent fragment's view, so onResume
 * sets them up again each time the list becomes visible. Rx subscriptions are bound to this
 * fragment's view, so they end when the view is destroyed.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animationadapters.ItemAnimationAdapter
import animators.InterpolatedItemAnimator
import com.quadatro.core.data.MultiActionHandler
import com.quadatro.core.system.extensions.SwitchedCallback
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.domain.LocationsDispatcher
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.main.presentation.view.animateTint
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskListAdapter
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeBy
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableCreate
import javax.inject.Inject
import strings.StringDecoder
import app.taskcolor.TaskListViewModel

class TaskListFragment : Fragment() {

    companion object {
        /**
         * Used both as the scroll target (the first item) and as the container id passed to the
         * fragment transaction.
         */
        const val DEFAULT_CODE = 0

        /**
         * Adds the sort dialog; when it is dismissed, the task list scrolls smoothly back to
         * position 0.
         */
        fun addScrollToTopFragment(fragment: TaskListFragment, view: View) {
            // When the fragment is not attached, activity is null and no dialog is shown.
            fragment.activity?.supportFragmentManager?.let { fragmentManager ->

                val sortDialogFragment = SortDialogFragment(onDismissCallback = { fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewTaskList)?.smoothScrollToPosition(DEFAULT_CODE) })

                val transaction = fragmentManager.beginTransaction()

                // The dialog's class name is its tag, so it can later be found by that tag.
                transaction.add(DEFAULT_CODE, sortDialogFragment, SortDialogFragment::class.java.name)
                transaction.commit()
            }
        }
    }

    /**
     * Set by the component call in onCreate and read in onActivityCreated, so injection has to
     * happen first.
     */
    @Inject
    lateinit var viewModelFactory: TaskCardViewModelFactory

    /**
     * Delays each add and remove by a quarter of its duration; with the 250 ms set below, that is
     * 62 ms, because Long division drops the .5.
     */
    class OvershootItemAnimator (interpolator: OvershootInterpolator) : InterpolatedItemAnimator(interpolator) {
        override fun getAddDelay(holder: RecyclerView.ViewHolder?): Long {
            return addDuration / 4
        }

        override fun getRemoveDelay(holder: RecyclerView.ViewHolder?): Long {
            return removeDuration / 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.component?.visitTaskListFragment(this@TaskListFragment)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so it lives as long as the activity; without
        // an activity this throws.
        val viewModel = activity?.run {
            ViewModelProvider(this, viewModelFactory).get(TaskListViewModel::class.java)
        } ?: throw Exception(StringDecoder.decode(-1747766901926863L))

        // The callback gets a task and runs a completable built from the repository and that task;
        // binding it to the view drops the subscription with the view.
        val adapter = TaskListAdapter(
            requireContext(),
            { task ->
                val repository = viewModel.repository
                CompletableCreate(SwitchedCallback(repository, task, 1)).applySchedulersCompletable().bindToLifecycle(requireView()).subscribe()
            }
        )

        // The click subject comes from the grandparent; if that is not a
        // FlowTaskFragmentUnscopped, no click handling is set up.
        val flowTaskFragmentUnscopped = (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)
        val clickSubject = flowTaskFragmentUnscopped?.clickSubject

        if (clickSubject != null) {
            // Reset the tint of list items that show a ripple background
            clickSubject.bindToLifecycle(requireView()).subscribeBy(
                onNext = {
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewTaskList).children.filter { (it.background is RippleDrawable)}.forEach { it.animateTint(false) }
                }
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewTaskList).apply {
            layoutManager = LinearLayoutManager(this@TaskListFragment.context)
            itemAnimator = OvershootItemAnimator(OvershootInterpolator(1.0f)).apply {
                addDuration = 250L
                moveDuration = 100L
                changeDuration = 250L
                removeDuration = 250L
            }
            // Because isFirstOnly is false, the wrapper animates every bind, not only an item's
            // first appearance, over 100 ms each.
            this.adapter = ItemAnimationAdapter(adapter).apply {
                duration = 100
                interpolator = OvershootInterpolator()
                isFirstOnly = false
            }
        }

        // The sort button is in the grandparent's view; a click opens the sort dialog.
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnSort)?.apply {
            setOnClickListener {
                addScrollToTopFragment(this@TaskListFragment, it)
            }
        }

        adapter.updateTime.observe(
            viewLifecycleOwner,
            Observer {
                // A non-null task uid from updateTime opens the task card, with the uid passed as
                // a Long argument; null values are ignored.
                it?.let { taskUid ->
                    findNavController().navigate(
                        R.id.action_taskListFragment_to_taskCardFragment,
                        Bundle().apply {
                            putLong(StringDecoder.decode(-1751207170730959L), taskUid.toLong())
                        }
                    )
                }
            }
        )

        val sortSubject = viewModel.sortSubject

        val filterSubject = viewModel.filterSubject

        // The tasks LiveData becomes an Observable so it can take part in combineLatest.
        val tasksResource = liveDataToObservable(viewModel.tasks)

        // Nothing is emitted until sort, filter and tasks have each produced a value; after that,
        // any change calls the combiner with the latest three.
        Observable.combineLatest(
            sortSubject,
            filterSubject,
            tasksResource,
            LocationsDispatcher(adapter, 5)
        ).applySchedulersObservable().bindToLifecycle(requireView()).subscribe(MultiActionHandler(this, 1))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_task_list, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The calendar button is shared with other screens, so its icon and click action are set
        // again on every resume.
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnToCalendar)?.setImageResource(R.drawable.ic_icon_date)
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnToCalendar)?.setDebouncedClickListener {

            // Navigation goes through the activity's taskhost controller, not this fragment's own
            // controller.
            activity?.run {
                findNavController(R.id.taskhost).navigate(R.id.calendarFragment)
            }
        }

        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnToCalendar)?.show()
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnSort)?.show()
        parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnFilter)?.hide()

        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.applyTaskType(null)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
