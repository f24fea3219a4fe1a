/*
 * Shows a list of tasks as cards that swipe sideways in a ViewPager2, with back and next arrows
 * and a page counter. onCreate injects the factory and gets the view model. onActivityCreated
 * merges the sort, filter and task streams. For each new task list it builds a fresh adapter,
 * links arrow scaling to a shared direction flag, registers TaskCardPageChangeCallback and picks
 * the starting page. The view model's selectedIndex is the shared state: the callback writes it on
 * each page change, and the fragment reads it to restore the page.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.system.extensions.subscribeAndTraceObservableWithDefaults
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardFragmentViewModel
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.taskcards.presentation.view.adapters.TaskCardPagerAdapter
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.fragmentDpToPx
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.quadatro.uikit.pager.setupCardPager
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlin.jvm.internal.Ref
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import javax.inject.Inject

/**
 * TaskCardPageChangeCallback keeps a reference to this fragment and reads its viewModel and views
 * on every page change.
 */
class TaskCardFragment : Fragment() {

    /**
     * Set by visitTaskCardFragment in onCreate and read right after it, so the injection call has
     * to come first.
     */
    @Inject
    lateinit var viewModelFactory: TaskCardViewModelFactory

    /**
     * Created in onCreate with the injected factory; its selectedIndex remembers the current page
     * when the task list is emitted again.
     */
    lateinit var viewModel: TaskCardFragmentViewModel

    /**
     * Replaced by a new adapter on every emitted task list; null until the first emission.
     */
    var taskCardsAdapter: TaskCardPagerAdapter? = null

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout. The page is chosen
     * this way: a stored selectedIndex wins, and otherwise the card whose id matches the taskId
     * argument is used. The Disposable from the subscription is not kept, because bindToLifecycle
     * on the view ends the stream along with that view.
     */
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hide the activity's calendar, sort and filter buttons on this screen
        activity?.findViewById<ImageView?>(R.id.btnToCalendar)?.hide()
        // Also removes the calendar button's click listener, so no handler set elsewhere runs from
        // it while this screen is shown.
        activity?.findViewById<ImageView?>(R.id.btnToCalendar)?.setOnClickListener(null)
        activity?.findViewById<ImageView?>(R.id.btnSort)?.hide()
        activity?.findViewById<ImageView?>(R.id.btnFilter)?.hide()

        // Cards page sideways, matching the back and next arrows.
        requireView().findViewById<ViewPager2>(R.id.viewPager).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        // combineLatest emits whenever any source produces a new value, once each has produced one,
        // so the sort and filter values only pace the output. distinctUntilChanged drops a task list
        // equal to the previous one.
        Observable.combineLatest(
            liveDataToObservable(viewModel.sortState),
            liveDataToObservable(viewModel.filterState),
            viewModel.tasks.toObservable(),
            Function3<Any, Any, List<FullTask>, List<FullTask>> { _, _, tasks -> tasks }
        ).distinctUntilChanged().applySchedulersObservable().bindToLifecycle(requireView())
            .subscribeAndTraceObservableWithDefaults(
                onNext = { taskList ->
                    taskCardsAdapter = TaskCardPagerAdapter(
                        taskList,
                        childFragmentManager,
                        lifecycle
                    )
                    requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
                        taskCardsAdapter

                    // Shared with the page change callback and the arrow click listeners
                    val isForwardDirection = Ref.BooleanRef()
                    isForwardDirection.element = true
                    requireView().findViewById<ViewPager2>(R.id.viewPager).setupCardPager(
                        fragmentDpToPx(0), fragmentDpToPx(0),
                        activeCallback = {
                            requireView().findViewById<ImageView>(R.id.ivArrowNext).scaleX = it
                            requireView().findViewById<ImageView>(R.id.ivArrowNext).scaleY = it
                        },
                        inactiveCallback = {
                            requireView().findViewById<ImageView>(R.id.ivArrowBack).scaleX = it
                            requireView().findViewById<ImageView>(R.id.ivArrowBack).scaleY = it
                        },
                        isActivePredicate = { isForwardDirection.element }
                    )

                    requireView().findViewById<ViewPager2>(R.id.viewPager)
                        .registerOnPageChangeCallback(
                            TaskCardPageChangeCallback(
                                isForwardDirection,
                                this,
                                taskList
                            )
                        )
                    requireView().findViewById<ImageView>(R.id.ivArrowNext).setOnClickListener {
                        // The flag is set before the page moves. onPageScrolled only rewrites it
                        // during a user drag, so the forward value set here holds for this scroll
                        // and is what isActivePredicate reads.
                        isForwardDirection.element = true
                        requireView().findViewById<ViewPager2>(R.id.viewPager)
                            .apply { currentItem = currentItem + 1 }
                    }
                    requireView().findViewById<ImageView>(R.id.ivArrowBack).setOnClickListener {
                        // Mirrors the next arrow, but marks the move as backward before stepping
                        // one page back.
                        isForwardDirection.element = false
                        requireView().findViewById<ViewPager2>(R.id.viewPager)
                            .apply { currentItem = currentItem - 1 }
                    }

                    val taskCardFragmentArgs = TaskCardItemFragmentArgs.fromBundle(requireArguments())
                    viewModel.selectedIndex?.let { currentPage ->
                        requireView().findViewById<ViewPager2>(R.id.viewPager)
                            .setCurrentItem(currentPage, false)

                    } ?: run {
                        // Used when no page has been selected yet. It opens the card whose id
                        // equals the taskId argument: for ids [7, 12, 30] and taskId 12 that is
                        // page 1, while indexOfFirst gives -1 if no id matches. Passing false
                        // jumps without a scroll animation.
                        requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                            taskList.indexOfFirst { it.id == taskCardFragmentArgs.taskId },
                            false
                        )
                    }

                })
    }


    /**
     * Inflated with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_task_card, container, false)

    /**
     * Injection runs only when the host activity is a MainActivity with a component, and the
     * factory it sets is needed by the next step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.visitTaskCardFragment(this)
        // The ViewModel is scoped to this fragment, so it and its selectedIndex survive
        // configuration changes, and the page can be restored after the fragment is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(TaskCardFragmentViewModel::class.java)
    }

    companion object {
        private const val DEFAULT_PAGE = 0
    }
}
