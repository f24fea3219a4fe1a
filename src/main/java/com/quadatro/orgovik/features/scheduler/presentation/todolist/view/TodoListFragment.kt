/*
 * Shows the scheduler's events as a vertical, sectioned list with a sticky month title that
 * animates as the list scrolls. Taps on an item open the event card, and the add button opens the
 * create screen. onCreate injects dependencies and obtains the view model. onViewCreated combines
 * the sort mode with the repository's event stream, builds the list items and stores them in both
 * viewModel.events and the adapter. The item decoration's callbacks read viewModel.events by
 * position, so that list and the adapter's contents must stay in step.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.setPadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.adapters.eventItemDelegate
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.adapters.monthItemDelegate
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators.DecorationStyle
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators.SectionKey
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators.VerticalSectionItemDecoration
import com.quadatro.orgovik.system.ViewCachingFragment
import com.quadatro.orgovik.system.adapters.OvershootItemAnimator
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.dpToPx
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeObservableAndTrace
import com.quadatro.orgovik.system.extensions.applySchedulersFlowable
import com.quadatro.orgovik.system.extensions.subscribeFlowableAndTrace
import app.calendar.DateListItem
import screens.ViewModelFactory
import io.reactivex.BackpressureStrategy
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import io.reactivex.Flowable
import strings.StringDecoder
import app.helpers.AppUtils
import scheduler.viewmodel.TodoListViewModel

class TodoListFragment : ViewCachingFragment() {
    /**
     * Parses each item's listId into a date; the day comparisons, section keys and month
     * derivations all start from this format.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(-1376703202388943L), Locale(StringDecoder.decode(-1376750447029199L), StringDecoder.decode(-1376763331931087L)))
    private val secondaryDateFormat = SimpleDateFormat(StringDecoder.decode(-1376776216832975L), Locale(StringDecoder.decode(-1376784806767567L), StringDecoder.decode(-1376797691669455L)))
    private val tertiaryDateFormat = SimpleDateFormat(StringDecoder.decode(-1376810576571343L), Locale(StringDecoder.decode(-1376827756440527L), StringDecoder.decode(-1376840641342415L)))
    /**
     * Formatting a date to month text and parsing it back gives the start of that month, so two
     * items in the same month map to the same time value; currentMonth also holds text in this
     * format.
     */
    val monthFormat = SimpleDateFormat(StringDecoder.decode(-1376853526244303L), Locale(StringDecoder.decode(-1376896475917263L), StringDecoder.decode(-1376909360819151L)))
    /**
     * Month text last put into tvMonth; setStickyPosition compares each new month against it to
     * pick the slide direction.
     */
    private var currentMonth: String = StringDecoder.decode(-1376922245721039L)
    /**
     * Lets the scroll to today happen on the first delivered list only, so later updates from
     * checking or deleting items leave the user's scroll position alone.
     */
    private var scrolledToToday = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: TodoListViewModel

    override val layoutResId: Int
        get() = R.layout.fragment_todo_list

    /**
     * The adapter lambdas call this rather than reading the field directly; they only run after
     * onCreate has assigned viewModel, and a call before that throws
     * UninitializedPropertyAccessException.
     */
    fun getViewModel(): TodoListViewModel = viewModel

    /**
     * Created with the fragment, so the same adapter serves every view this fragment inflates.
     * onCheck saves a copy of the event with isDone set to the checkbox state instead of changing
     * the shown item. Neither onCheck nor onDelete touches the adapter; the list changes only
     * through the repository's event stream. Their subscriptions are bound to the current view.
     */
    private val adapter = SectionedDiffAdapter(listOf(
        eventItemDelegate(
            onClick = { selected ->
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                    // The runtime type check picks how Event goes into the bundle: as a Parcelable
                    // when it implements Parcelable, otherwise as a Serializable.
                    bundle.putParcelable(StringDecoder.decode(-1376093317032911L), selected as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Event::class.java)) {
                        // Thrown when Event implements neither interface, because the bundle could
                        // not carry it.
                        throw UnsupportedOperationException(Event::class.java.name + StringDecoder.decode(-1376144856640463L))
                    }
                    bundle.putSerializable(StringDecoder.decode(-1376119086836687L), selected)
                }
                findNavController().navigate(
                    R.id.action_todoListFragment_to_eventCardFragment,
                    bundle,
                    null,
                    null
                )
            },
            onCheck = { event, isChecked ->
                getViewModel()
                    .repository.saveEvent(event.calendarId, event.copy().apply { isDone = isChecked })
                    .applySchedulersMaybe().bindToLifecycle(requireView()).subscribe()
            },
            onDelete = { event ->
                getViewModel()
                    .repository.deleteEvent(event)
                    .applySchedulersMaybe().bindToLifecycle(requireView()).subscribe()
            }
        ),
        monthItemDelegate(),
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.activityComponent?.visitTodoListFragment(this)
        // Scoped to this fragment, so the same view model outlives view recreation;
        // viewModelFactory must already be injected by the line above, or the lateinit access
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[TodoListViewModel::class.java]
        viewInitialized = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //bottom nav changes
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.show()
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.setImageResource(R.drawable.ic_scheduler)
        // The bottom navigation button is reused here as a back button that pops this screen.
        activity?.findViewById<ImageView>(R.id.btnTodoList)?.setOnClickListener { findNavController().navigateUp() }

        val viewModel = getViewModel()
        val repository = viewModel.repository
        // combineLatest emits nothing until both streams have emitted once, then rebuilds the
        // items whenever either the sort mode or the events change. LATEST backpressure keeps only
        // the newest pending value. flatMap does not cancel an earlier mapEvents call when new
        // events arrive.
        Flowable.combineLatest(
            viewModel.sortStateSubject.toFlowable(BackpressureStrategy.LATEST),
            repository.eventStateSubject.toFlowable(BackpressureStrategy.LATEST)
                .flatMap { events -> repository.mapEvents(events) },
            { sortMode, events -> viewModel.buildListItems(sortMode, events) }
        ).applySchedulersFlowable().bindToLifecycle(view)
            .subscribeFlowableAndTrace({
                AppUtils.printError(-1376664547683279L, it)
            }) { events ->
                getViewModel().events = events
                // Stored before the adapter update so the decoration callbacks, which index
                // viewModel.events, see the same list the adapter shows.
                adapter.setItems(events)

                // Scroll once to the first item dated today or later
                if (!scrolledToToday) {
                    // Both sides are cut to midnight, so only the day counts. Example: today is
                    // the 10th and the items fall on the 8th, 9th and 12th, which gives index 2. A
                    // null parse result falls back to Date(0), which is never on or after today.
                    val todayIndex = getViewModel().events.indexOfFirst {
                        Calendar.getInstance().apply {
                            time = dateFormat.parse(it.listId) ?: Date(0)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        } >= Calendar.getInstance().apply {
                            time = Date(System.currentTimeMillis())
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                    }
                    // indexOfFirst returns -1 when every item is in the past; no scroll happens
                    // then, but the flag below is still set.
                    if (todayIndex != -1) {
                        // Reads the view through a safe call, so nothing happens if the view is
                        // already gone when the list arrives.
                        this@TodoListFragment.view?.findViewById<RecyclerView>(R.id.rvTodoList)?.scrollToPosition(todayIndex)
                    }
                    scrolledToToday = true
                }
            }
    }

    override fun setupViews(view: View) {
        requireView().findViewById<RecyclerView>(R.id.rvTodoList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvTodoList).adapter = adapter

        // Moves animate in 100 ms, while adds, changes and removes take 250 ms, all with an
        // overshoot tension of 1.0.
        requireView().findViewById<RecyclerView>(R.id.rvTodoList).itemAnimator = OvershootItemAnimator(OvershootInterpolator(1.0f)).apply {
            moveDuration = 100L
            addDuration = 250L
            changeDuration = 250L
            removeDuration = 250L
        }

        requireView().findViewById<RecyclerView>(R.id.rvTodoList).addItemDecoration(
            VerticalSectionItemDecoration(
                requireContext(),
                object : VerticalSectionItemDecoration.SectionCallbacks {
                    // 0 for today, 1 for a later day, -1 for an earlier day
                    override fun compareToToday(position: Int): Int {
                        // Both calendars are truncated to midnight before comparing, so two items
                        // on the same day compare equal whatever their time of day.
                        val positionDay = Calendar.getInstance().apply {
                            time = dateFormat.parse(getViewModel().events.getOrNull(position)?.listId) ?: Date(0)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        val today = Calendar.getInstance().apply {
                            time = Date(System.currentTimeMillis())
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        return when {
                            positionDay == today -> 0
                            positionDay > today -> 1
                            else -> -1
                        }
                    }

                    // True when this item's month is later than the previous item's. Example:
                    // previous item in March, this one in April gives true. At position 0 there is
                    // no previous item, so previousTime is 0L.
                    override fun isSectionStart(position: Int): Boolean {
                        getViewModel().events.getOrNull(position)?.listId ?: return false
                        val positionTime = getViewModel().events.getOrNull(position)?.listId?.let {
                            monthFormat.parse(monthFormat.format(dateFormat.parse(it)))?.time
                        } ?: 0L
                        val previousTime = getViewModel().events.getOrNull(position - 1)?.listId?.let {
                            monthFormat.parse(monthFormat.format(dateFormat.parse(it)))?.time
                        } ?: 0L
                        return positionTime > previousTime
                    }

                    // The first item always gets a header because the previous lookup yields null;
                    // later items get one only when their listId differs from the one before.
                    override fun hasSectionHeader(position: Int): Boolean {
                        return getViewModel().events.getOrNull(position)?.listId !=
                                getViewModel().events.getOrNull(position - 1)?.listId
                    }

                    // Items of type DateListItem get no key; the return inside let leaves the
                    // whole method, not just the lambda.
                    override fun getSectionDate(position: Int): SectionKey? {
                        return getViewModel().events.getOrNull(position)?.let {
                            if (it is DateListItem) return null
                            return SectionKey(dateFormat.parse(it.listId))
                        }
                    }

                    // Compares the month at this position with the month last shown. A later month
                    // slides the title down, an earlier month slides it up, and the same month
                    // changes nothing.
                    override fun setStickyPosition(position: Int) {
                        getViewModel().events.getOrNull(position)?.listId ?: return
                        val positionDate = monthFormat
                            .parse(monthFormat.format(dateFormat.parse(getViewModel().events.getOrNull(position)?.listId)))
                        // With no month shown yet, the epoch is used, so the first real month
                        // always counts as later.
                        val currentDate = if (currentMonth.isEmpty()) {
                            Date(0)
                        } else {
                            monthFormat.parse(currentMonth)
                        }
                        when {
                            positionDate.time > currentDate.time -> {
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).setInAnimation(context, R.anim.slide_in_down)
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).setOutAnimation(context, R.anim.slide_out_down)
                                // The text is set after 100 ms and looks the view up again through
                                // a safe call, because the view may have been destroyed by then.
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).postDelayed({
                                    this@TodoListFragment.view?.findViewById<TextSwitcher>(R.id.tvMonth)?.setText(monthFormat.format(positionDate))
                                }, 100L)
                                // Updated at once, not in the delayed block, so further calls in
                                // the same month hit the else branch and do not restart the
                                // animation.
                                currentMonth = monthFormat.format(positionDate)
                            }

                            positionDate.time < currentDate.time -> {
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).setInAnimation(context, R.anim.slide_in_up)
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).setOutAnimation(context, R.anim.slide_out_up)
                                requireView().findViewById<TextSwitcher>(R.id.tvMonth).postDelayed({
                                    this@TodoListFragment.view?.findViewById<TextSwitcher>(R.id.tvMonth)?.setText(monthFormat.format(positionDate))
                                }, 100L)
                                currentMonth = monthFormat.format(positionDate)
                            }

                            else -> {}
                        }
                    }
                },
                DecorationStyle(
                    context?.getColor(R.color.primary_text) ?: 0,
                    context?.getColor(R.color.primary_text) ?: 0,
                    context?.getColor(R.color.primary) ?: 0,
                    context?.getColor(R.color.primary) ?: 0,
                    context?.getColor(R.color.primary) ?: 0,
                    context?.dpToPx(2)?.toFloat() ?: 0f,
                    true
                )
            )
        )

        // Opens the create screen through the generated directions, with the current time as the
        // preset date.
        requireView().findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            val action = TodoListFragmentDirections
                .actionTodoListFragmentToEventCreateUpdateFragment(
                    selectedDate = Date(System.currentTimeMillis())
                )
            findNavController().navigate(action)
        }

        // The TextSwitcher builds its child TextViews through this factory, which must be set
        // before setText is first called on tvMonth. setPadding(16) applies 16 pixels to every
        // side.
        requireView().findViewById<TextSwitcher>(R.id.tvMonth).setFactory(object: ViewSwitcher.ViewFactory {
            override fun makeView(): View {
                return TextView(requireContext()).apply {
                    gravity = Gravity.CENTER
                    setTextColor(context?.getColor(R.color.primary) ?: 0)
                    setShadowLayer(4f, 2f, 2f, context?.getColor(R.color.primary_text) ?: 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setPadding(16)
                }
            }
        })
    }
}
