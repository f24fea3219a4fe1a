/*
 * Shows a month-paged calendar of tasks and, when a day is tapped, slides up a panel listing that
 * day's tasks, where a tap opens the task card. onCreate gets a TaskListViewModel scoped to the
 * activity. onViewCreated wires the panel, its dismiss overlay and the day list, then subscribes
 * to the view model's calendar data and builds a CalendarMonthAdapter over the fixed months list.
 * savedMonthPosition is set before navigating to a task card, so the pager reopens on the same
 * month. onResume sets up the activity's toolbar buttons, and the sort and filter streams tint
 * those buttons while their state differs from the default.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quadatro.core.system.dialogs.hideTextViews
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.adapters.CalendarMonthAdapter
import com.quadatro.orgovik.features.tasklist.presentation.adapters.DayTaskItem
import com.quadatro.orgovik.features.tasklist.presentation.adapters.DayTaskListAdapter
import com.quadatro.orgovik.features.tasklist.presentation.adapters.EventsForDay
import com.quadatro.orgovik.AppUtils.showSecondText
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import yc.DateFormatUtils
import animators.InterpolatedItemAnimator
import strings.StringDecoder
import app.taskcolor.TaskListViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class CalendarFragment : Fragment() {
    /** Looks a view of this fragment up by id (the listeners of this screen call it). */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Must be assigned before onCreate reaches ViewModelProviders, because reading an unassigned
     * lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: TaskCardViewModelFactory
    lateinit var viewModel: TaskListViewModel
    /**
     * Kept on the fragment rather than the view, so it outlives view recreation and lets
     * onViewCreated show the dismiss overlay again.
     */
    private var panelExpanded = false
    /**
     * Pager index to reopen on; null means the first display, which falls back to the middle
     * month.
     */
    var savedMonthPosition: Int? = null


    /**
     * Changes the color filter of the view's current drawable; the sort and filter observers
     * remove it again with a null filter once their state returns to the default.
     */
    fun tintWithAccent(iv: ImageView) {
        iv.drawable.setColorFilter(
            ContextCompat.getColor(
                iv.context,
                R.color.accent
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Starts each add or remove a quarter of the way into its duration; with the 250 ms durations
     * set in onViewCreated, 250 / 4 is 62 ms in integer division.
     */
    class OvershootItemAnimator(interpolator: OvershootInterpolator) : InterpolatedItemAnimator(interpolator) {
        override fun getAddDelay(holder: RecyclerView.ViewHolder?): Long {
            return (addDuration / 4)
        }

        override fun getRemoveDelay(holder: RecyclerView.ViewHolder?): Long {
            return (removeDuration / 4)
        }
    }


    /**
     * 251 months, from 125 before to 125 after the moment the fragment instance is created; index
     * 125 is the current month, matching monthData.size / 2 = 251 / 2 = 125.
     */
    val months: List<DateTime> = DateTime.now().let { now ->
        (-125..125).map { i -> now.plusMonths(i) }
    }


    /**
     * Lazy, so requireView and findNavController run only inside the click callback, after the
     * view exists.
     */
    private val dayTasksAdapter: DayTaskListAdapter by lazy {
        DayTaskListAdapter { task ->
            // remember which page to restore later
            savedMonthPosition = requireView().findViewById<ViewPager2>(R.id.monthPager).currentItem

            // The task value is passed as a Long argument under a key decoded at runtime, for the
            // task card destination to read.
            val option =
                Bundle().apply { putLong(StringDecoder.decode(-1747328815262671L), task) }
            findNavController()
                .navigate(R.id.action_calendarFragment_to_taskCardFragment2, option)
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity as? MainActivity)?.fragmentVisitor)?.visitCalendarFragment(this)
        // Scoped to the activity, so every fragment of this activity asking for TaskListViewModel
        // gets the same instance; without an attached activity it throws.
        viewModel = activity?.run {
            ViewModelProviders.of(this, viewModelFactory).get(TaskListViewModel::class.java)
        } ?: throw Exception(StringDecoder.decode(-1750107659103183L))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflateLayout(-1750180673547215L, inflater, R.layout.fragment_calendar, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()


        // The activity's btnToCalendar is reused as a toggle back to the list: it gets the
        // tasklist icon, and a click pops back to taskListFragment while keeping that fragment on
        // the stack. The listener is replaced on every resume.
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.let {
            show2(it)
        }
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.apply {
            setImageResource(R.drawable.tasklist)
        }
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.apply {
            setOnClickListener {
                this@CalendarFragment.findNavController().apply {
                    popBackStack(R.id.taskListFragment, false)
                }
            }
        }

        activity?.findViewById<ImageView>(R.id.btnSort)?.let {
            show2(it)
        }

        activity?.findViewById<ImageView>(R.id.btnFilter)?.let {
            show2(it)
            // Opens the filter dialog as the timeline's button does; its Accept applies the filter to the task list.
            it.setOnClickListener { activity?.supportFragmentManager?.beginTransaction()?.add(0, FilterFragment { }, FilterFragment::class.java.name)?.commit() }
        }
    }


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orientation = ViewPager2.ORIENTATION_HORIZONTAL

        requireView().findViewById<ViewPager2>(R.id.monthPager).orientation = orientation

        // Collapsing the panel also fires the slide listener, which hides this overlay again.
        requireView().findViewById<FrameLayout>(R.id.flDismissCardClicker).setOnClickListener {
            panelExpanded = false
            requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Covers a view rebuilt while the panel was open, such as on return from a task card.
        if (panelExpanded) {
            requireView().findViewById<FrameLayout>(R.id.flDismissCardClicker).let { show2(it) }
        }
        requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
            .addPanelSlideListener(object : PanelSlideListener {
                override fun onPanelSlide(
                    panel: View?,
                    slideOffset: Float
                ) { /* intentionally empty */
                }

                override fun onPanelStateChanged(
                    panel: View?,
                    previousState: PanelState?,
                    newState: PanelState?
                ) {
                    // Every state other than EXPANDED, including null, DRAGGING and ANCHORED,
                    // counts as closed and hides the overlay.
                    when (newState) {
                        PanelState.EXPANDED -> {
                            panelExpanded = true
                            requireView().findViewById<FrameLayout>(R.id.flDismissCardClicker).let { show2(it) }
                        }

                        else -> {
                            panelExpanded = false
                            requireView().findViewById<FrameLayout>(R.id.flDismissCardClicker).let { hide(it) }
                        }
                    }
                }

            })
        requireView().findViewById<RecyclerView>(R.id.rvDayTasks).layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL,
                false)
        // A tension of 1 gives a slight overshoot as items settle.
        requireView().findViewById<RecyclerView>(R.id.rvDayTasks).itemAnimator = OvershootItemAnimator(
                OvershootInterpolator(1f)).apply {
                    moveDuration = 100L
                    addDuration = 250L
                    removeDuration = 250L
                    changeDuration = 250L
                }
        requireView().findViewById<RecyclerView>(R.id.rvDayTasks).adapter = dayTasksAdapter
        // The Single emits once, so the adapter, page callback and month buttons are set up a
        // single time per view. bindToLifecycle(view) ends the subscription with the view.
        viewModel.observeCalendar()
            .map { (tasks, events) -> tasks to events }
            .applySchedulersSingle()
            .bindToLifecycle(view)
            .subscribeAndTrace({ /* intentionally empty */ }) { (cards, events) ->
                CalendarMonthAdapter(
                    { day ->
                        dayTasksAdapter.tasks = cards.filter { task -> day.events.any { it.id == task.id } }.map { task ->
                            DayTaskItem(day, task)
                        }
                        // A task is listed once if any event of the tapped day has its id, even
                        // when several events share that id; a day with no matching task shows the
                        // placeholder instead.
                        if (dayTasksAdapter.tasks.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvPlaceholder).let {
                                showSecondText(-1746182058994639L, it, it)
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.tvPlaceholder).let {
                                hideTextViews(-1746242188536783L, it, it)
                            }
                        }
                        // Expanding here triggers the panel listener, which shows the dismiss
                        // overlay and sets panelExpanded.
                        requireView().findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).panelState =
                            PanelState.EXPANDED
                        // Reads day.label with one runtime-decoded pattern and formats it for the
                        // header with another; a label not matching the pattern makes
                        // DateTime.parse throw.
                        requireView().findViewById<TextView>(R.id.tvDay).text =  SimpleDateFormat(StringDecoder.decode(-1746340972784591L), Locale(StringDecoder.decode(-1746418282195919L), StringDecoder.decode(-1746431167097807L))).format(DateTime.parse(day.label, DateTimeFormat.forPattern(StringDecoder.decode(-1746302318078927L))).toDate())

                    },
                    { day -> DateTime.parse(day.label, DateTimeFormat.forPattern(StringDecoder.decode(-1747088297094095L)))  }
                ).apply {
                    // monthData is built from months in the same order, so a pager index selects
                    // the same month in both lists.
                    requireView().findViewById<ViewPager2>(R.id.monthPager).adapter = this
                    monthData = months.map { month -> EventsForDay(month, events) }
                    // Falls back to index 125 on first display, which is the current month.
                    val position = savedMonthPosition ?: (monthData.size / 2)
                    // Passing false jumps straight to the page instead of scrolling through up to
                    // 125 pages.
                    requireView().findViewById<ViewPager2>(R.id.monthPager).setCurrentItem(position, false)
                    // Written directly because the page callback is registered only after this
                    // jump and does not report it.
                    requireView().findViewById<TextView>(R.id.tvMonth).text = DateFormatUtils.instance.formatMonthName(requireContext(), months[position].monthOfYear) + " " +  months[position].year().asText
                }
                requireView().findViewById<ViewPager2>(R.id.monthPager).registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                        }

                        // Keeps the month header in step with every page change, whether from a
                        // swipe or a button.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            requireView().findViewById<TextView>(R.id.tvMonth).text = DateFormatUtils.instance.formatMonthName(requireContext(), months[position].monthOfYear) + " " +  months[position].year().asText
                        }
                    })

                requireView().findViewById<ImageView>(R.id.btnPrevMonth).setOnClickListener {
                    requireView().findViewById<ViewPager2>(R.id.monthPager).let {ViewPager2->
                        if (ViewPager2.currentItem > 0){
                            ViewPager2.currentItem = ViewPager2.currentItem - 1
                        }
                    }
                }
                requireView().findViewById<ImageView>(R.id.btnNextMonth).setOnClickListener {
                    requireView().findViewById<ViewPager2>(R.id.monthPager).let {ViewPager2->
                        if (ViewPager2.currentItem < ViewPager2.adapter?.itemCount ?: 0){

                            ViewPager2.currentItem = ViewPager2.currentItem + 1
                        }
                    }
                }
            }
        viewModel.sortSubject
            .applySchedulersObservable()
            .bindToLifecycle(view)
            .subscribeObservableAndTrace({ /* intentionally empty */ }) {
                // Any sort other than the default pair tints the button; returning to the default
                // removes the tint.
                if (it != SortState.defaultPair()) {
                    (activity?.findViewById<ImageView>(R.id.btnSort))?.apply {
                        tintWithAccent(this)
                    }
                }
                else (activity?.findViewById<ImageView>(R.id.btnSort))?.apply {
                    this.drawable.setColorFilter(null)
                }
            }
        // The same rule applies to the filter, compared by equality against a freshly created
        // empty FilterState.
        viewModel.filterSubject
            .applySchedulersObservable()
            .bindToLifecycle(view)
            .subscribeObservableAndTrace({ /* intentionally empty */ }) { state ->
                if (state != FilterState.createEmpty()) {
                    (activity?.findViewById<ImageView>(R.id.btnFilter))?.apply {
                        tintWithAccent(this)
                    }
                }
                else (activity?.findViewById<ImageView>(R.id.btnFilter))?.apply {
                    this.drawable.setColorFilter(null)
                }
            }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
