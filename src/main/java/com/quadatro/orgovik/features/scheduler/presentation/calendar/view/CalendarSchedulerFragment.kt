/*
 * Shows a calendar paged by month, with a sliding panel that lists the tasks and events of the
 * selected day. onCreate injects the factory and gets the view model. onViewCreated then starts
 * two streams: one rebuilds the month pager from tasksAndEvents, the other combines tasksAndEvents
 * with the view model's selectedDay to fill the day list. Tapping a day pushes it into selectedDay
 * and expands the panel, which is what links the two streams. panelExpanded and currentPage live
 * on the fragment, so they outlast a rebuilt view, while viewCache holds views of the current view
 * only.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.dialogs.DesignedQuestionDialog
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.requests.presentation.steps.viewmodel.RequestStepsViewModelFactory
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters.eventDelegate
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters.taskDelegate
import com.quadatro.orgovik.features.scheduler.presentation.calendar.viewmodel.CalendarSchedulerViewModel
import com.quadatro.orgovik.features.tasklist.presentation.adapters.CalendarMonthAdapter
import com.quadatro.orgovik.features.tasklist.presentation.adapters.EventsForDay
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeBy
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import yc.DateFormatUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class CalendarSchedulerFragment : Fragment() {

    /**
     * Lateinit and set by the injection call in onCreate; it must be assigned before the
     * ViewModelProvider lookup, or reading it throws.
     */
    lateinit var viewModelFactory: RequestStepsViewModelFactory

    /**
     * Assigned in onCreate, so it is ready for onViewCreated and for the callbacks of the lazily
     * built day adapter.
     */
    lateinit var viewModel: CalendarSchedulerViewModel

    /**
     * Tracks whether the sliding panel is expanded; kept on the fragment so onViewCreated can show
     * the dismiss overlay again after the view is rebuilt.
     */
    private var panelExpanded = false

    /**
     * Index of the last selected month page; null until the first onPageSelected, and null means
     * the middle page, which is the current month.
     */
    private var currentPage: Int? = null

    // Months from 125 before to 125 after the current one
    private val months =
        DateTime.now().let { now -> (-125..125).map { now.plusMonths(it) } }

    // Cache of views looked up by id
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Injection has to run before the ViewModelProvider call because that call reads
     * viewModelFactory; if the activity is not a MainActivity, nothing is injected and the
     * lateinit read throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity?)?.appComponent?.visitCalendarSchedulerFragment(this)
        // Scoped to this fragment, so the provider returns the same view model instance while the
        // fragment stays alive.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[CalendarSchedulerViewModel::class.java]
    }

    /**
     * The cached views belong to the view being destroyed; without clearing, the next
     * onViewCreated would get those old views back from the lookup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // IMPORTANT: clean cache linked to view
        viewCache.clear()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every resume, so the activity's shared toolbar buttons are set up again after
     * returning from another screen; btnToCalendar here pops back to the previous destination.
     */
    override fun onResume() {
        super.onResume()

        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.show()
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.setImageResource(R.drawable.tasklist)
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.setOnClickListener {
            findNavController().popBackStack()
        }
        activity?.findViewById<ImageView>(R.id.btnSort)?.show()
        activity?.findViewById<ImageView>(R.id.btnFilter)?.show()
    }

    /**
     * The subscriptions' disposables are not stored; bindToLifecycle(view) ties each one to the
     * view instead, which is why the unused-result check is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.show()
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.setImageResource(R.drawable.tasklist)
        // Opens the to-do list (ScreenClickListener kind 19: action_calendarSchedulerFragment_to_todoListFragment).
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.setOnClickListener(com.quadatro.core.system.base.ScreenClickListener(this, 19))
        (`_$_findCachedViewById`(R.id.monthPager) as ViewPager2).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        (`_$_findCachedViewById`(R.id.flDismissCardClicker) as FrameLayout).setOnClickListener {
            (`_$_findCachedViewById`(R.id.slidingPanel) as SlidingUpPanelLayout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }
        // Restores the overlay when the panel was expanded before the view was rebuilt.
        if (panelExpanded) {
            (`_$_findCachedViewById`(R.id.flDismissCardClicker) as FrameLayout).show()
        }
        (`_$_findCachedViewById`(R.id.slidingPanel) as SlidingUpPanelLayout).addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {

            }
            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                // The overlay is visible only while the panel is expanded; tapping it collapses
                // the panel through the click listener set above.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelExpanded = true
                    (`_$_findCachedViewById`(R.id.flDismissCardClicker) as FrameLayout).show()
                } else {
                    panelExpanded = false
                    (`_$_findCachedViewById`(R.id.flDismissCardClicker) as FrameLayout).hide()
                }
            }
        })
        (`_$_findCachedViewById`(R.id.rvDayTasks) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (`_$_findCachedViewById`(R.id.rvDayTasks) as RecyclerView).itemAnimator =
            DayTaskItemAnimator(OvershootInterpolator(1f)).apply {
                // Durations are in milliseconds; DayTaskItemAnimator derives the add and remove
                // delays from them, for example 250 / 4 = 62 ms in integer division.
                addDuration = 250
                changeDuration = 250
                moveDuration = 100
                removeDuration = 250
            }
        (`_$_findCachedViewById`(R.id.rvDayTasks) as RecyclerView).adapter = dayTasksAdapter
        // Every emission builds a new CalendarMonthAdapter and swaps it into the pager, then
        // repositions it. currentPage keeps the user's month across refreshes; otherwise the index
        // is monthData.size / 2 = 251 / 2 = 125, which is the current month because months runs
        // from -125 to +125.
        viewModel
            .tasksAndEvents()
            .applySchedulersFlowable()
            .bindToLifecycle(view)
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { (tasks, events) ->
                    val monthAdapter = CalendarMonthAdapter(
                        { dayInfo ->
                            viewModel.selectedDay.onNext(dayInfo)
                            (`_$_findCachedViewById`(R.id.slidingPanel) as SlidingUpPanelLayout).setPanelState(
                                SlidingUpPanelLayout.PanelState.EXPANDED
                            )
                            (`_$_findCachedViewById`(R.id.tvDay) as TextView).text = SimpleDateFormat(
                                strings.StringDecoder.decode(-1362546990181327L),
                                Locale(strings.StringDecoder.decode(-1362624299592655L), strings.StringDecoder.decode(-1362637184494543L))
                            ).format(
                                DateTime.parse(
                                    dayInfo.label,
                                    DateTimeFormat.forPattern(strings.StringDecoder.decode(-1362508335475663L))
                                ).toDate()
                            )
                        },
                        { dayInfo ->

                        }
                    )
                    (`_$_findCachedViewById`(R.id.monthPager) as ViewPager2).adapter = monthAdapter
                    monthAdapter.apply {
                        // Every month gets the whole events list; the tasks from this emission are
                        // not passed to the month grid.
                        monthData = months.map {
                            EventsForDay(it, events)
                        }
                        (`_$_findCachedViewById`(R.id.monthPager) as ViewPager2).setCurrentItem(
                            currentPage ?: (monthData.size / 2),
                            false
                        )
                        (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setText(
                            DateFormatUtils.monthName(requireContext(), months[currentPage ?: (monthData.size / 2)].monthOfYear)
                            + " " + months[currentPage ?: (monthData.size / 2)].year().asText
                        )
                        // Jumps back to the current month at months.size / 2 = 125, without
                        // animation; the listener is replaced on each data emission.
                        activity?.findViewById<ImageView>(R.id.btnContentFilter)
                            ?.setOnClickListener {
                                (`_$_findCachedViewById`(R.id.monthPager) as ViewPager2).setCurrentItem(
                                    months.size / 2,
                                    false
                                )
                            }
                    }
                }
            )

        // Recomputes the day list whenever either the data or the selected day changes.
        // combineLatest emits only after both sources have emitted once, and LATEST backpressure
        // keeps just the newest day if the pipeline lags.
        viewModel
            .run {
                Flowable.combineLatest(
                    tasksAndEvents(),
                    selectedDay
                        .toFlowable(BackpressureStrategy.LATEST),
                    { data, day -> filterByDay(data, day) }
                ).map { toDayItems(it) }
            }
            .applySchedulersFlowable()
            .bindToLifecycle(view)
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    dayTasksAdapter.setItems(it)
                    if (it.isEmpty()) {
                        (`_$_findCachedViewById`(R.id.tvPlaceholder) as TextView).show()
                    } else {
                        (`_$_findCachedViewById`(R.id.tvPlaceholder) as TextView).hide()
                    }
                }
            )

        (`_$_findCachedViewById`(R.id.fabAdd) as FloatingActionButton)
            .setOnClickListener {
                // Opens the task card without arguments, unlike a task tap, which passes the task
                // id.
                findNavController().navigate(R.id.taskCardFragment)
            }

        (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).inAnimation = null
        (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).outAnimation = null
        (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setFactory {
            // Supplies the two TextViews the switcher alternates between. Animations are cleared
            // just above and then chosen on each page change in onPageSelected.
            TextView(requireContext())
        }
        val pager = `_$_findCachedViewById`(R.id.monthPager) as ViewPager2
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Moving to a lower index (an earlier month) slides down, otherwise up; for
                // example, 125 to 124 slides down. A null currentPage counts as 0, so the first
                // selection slides up.
                if ((currentPage ?: 0) > position) {
                    (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setInAnimation(
                        context,
                        R.anim.slide_in_down
                    )
                    (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setOutAnimation(
                        context,
                        R.anim.slide_out_down
                    )
                } else {
                    (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setInAnimation(
                        context,
                        R.anim.slide_in_up
                    )
                    (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setOutAnimation(
                        context,
                        R.anim.slide_out_up
                    )
                }
                (`_$_findCachedViewById`(R.id.tvMonth) as TextSwitcher).setText(
                    DateFormatUtils.monthName(requireContext(), months[position].monthOfYear)
                            + " " + months[position].year().asText
                )
                // Updated only after the direction check above, which needs the previous page
                // index.
                currentPage = pager.currentItem
            }
        })
    }

    /**
     * Built lazily on first use in onViewCreated and kept for the fragment's lifetime; its
     * callbacks call requireView and findNavController, which need a live view.
     */
    private val dayTasksAdapter: SectionedDiffAdapter by lazy {
        SectionedDiffAdapter(
            listOf(
                taskDelegate { taskId ->
                    activity?.findViewById<ImageView>(R.id.btnTodoList)?.hide()
                    // A task tap hides btnTodoList and then opens the task card with the task id
                    // in the bundle.
                    findNavController().navigate(
                        R.id.taskCardFragment,
                        bundleOf(strings.StringDecoder.decode(-1359613527518159L) to taskId)
                    )
                },
                eventDelegate(
                    { event ->
                        findNavController().navigate(
                            R.id.action_calendarSchedulerFragment_to_eventCardFragment,
                            Bundle().apply {
                                // Uses putParcelable if Event implements Parcelable, otherwise
                                // putSerializable, and throws UnsupportedOperationException if it
                                // is neither.
                                if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                                    putParcelable(strings.StringDecoder.decode(-1358526900792271L), event as Parcelable)
                                } else {
                                    if (!Serializable::class.java.isAssignableFrom(Event::class.java)) {
                                        throw UnsupportedOperationException(
                                            Event::class.java.name + strings.StringDecoder.decode(-1358578440399823L)
                                        )
                                    }
                                    putSerializable(strings.StringDecoder.decode(-1358552670596047L), event)
                                }
                            }
                        )
                    }
                    ,   { event, isDone ->
                            val repository = viewModel.calendarRepository
                            val calendarId = event.calendarId
                            // isDone is set on the copy rather than on the event the adapter
                            // holds, and the copy is saved under the event's own calendarId.
                            val updatedEvent = event.copy()
                            updatedEvent.isDone = isDone
                            repository.updateEvent(calendarId, updatedEvent)
                                .applySchedulersCompletable()
                                .bindToLifecycle(requireView())
                                .subscribe({}, { it.printStackTrace() })
                        }
                    ,  { event ->
                            DesignedQuestionDialog.show(
                                childFragmentManager,
                                strings.StringDecoder.decode(-1359226980461519L),
                                strings.StringDecoder.decode(-1359295699938255L) + event.title + "?",
                                {
                                    // Runs only when the dialog's accept action fires; errors are
                                    // printed, and the subscription is tied to the current view.
                                    viewModel.calendarRepository.deleteEvent(event)
                                        .applySchedulersSingle()
                                        .bindToLifecycle(requireView())
                                        .subscribe({}, { it.printStackTrace() })
                                },
                                acceptText = strings.StringDecoder.decode(-1359368714382287L),
                                cancelText = strings.StringDecoder.decode(-1359403074120655L)
                            )
                        }
                )
            )
        )

    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_calendar_scheduler, container, false)

    /**
     * Returns the cached view, or finds it in the current view and caches it. If there is no view
     * or no such id, it returns null without caching; callers cast to a non-null type, so that
     * cast then throws.
     */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }


}
