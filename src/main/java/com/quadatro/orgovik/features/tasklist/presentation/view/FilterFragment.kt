/*
 * A dialog builds a task filter on a working copy of the view model's filter state and hands it to
 * the model only on accept. onViewCreated combines the model's filter stream with its task list to
 * rebuild the choice lists, and an observer on localFilterState redraws the five summary labels.
 * Each row opens a single-choice dialog. The period rows can also open a date picker or
 * showDateRangePicker, whose callbacks write back into the same working copy. Every edit mutates
 * the FilterState in place and then reassigns it, so the LiveData notifies its observer.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.auth.RxStepHandler
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.debugLog
import com.quadatro.orgovik.system.extensions.liveDataToObservable
import com.savvi.rangedatepicker.CalendarPickerView
import filter.TaskFilterKeys
import app.tasklist.filter.localizeKey
import app.tasklist.filter.toUserFriendlyPeriod as periodLabel
import app.tasklist.filter.presetPeriod
import app.tasklist.filter.toDisplayText as taskTypeLabel
import app.helpers.AppUtils
import io.reactivex.internal.functions.Functions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import strings.StringDecoder
import app.taskcolor.TaskListViewModel

/**
 * Dialog that edits a working copy of the task filter. onDismissCallback gets true only after
 * btnAccept, and false for cancel, back or an outside tap. The framework makes it again without one.
 */
class FilterFragment(val onDismissCallback: (Boolean) -> Unit = {}) : DialogFragment() {
    /** Looks a view of this fragment up by id (the listeners of this screen call it). */
    @JvmName("findCachedViewByIdInCode")
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    companion object {
        // Added to 2 to pick the checked row of both period dialogs, so with 0 the checked row is
        // item 2.
        const val INITIAL_INDEX = 0

        /**
         * The filter's five choice lists rebuilt from the tasks, the step the screen runs on each
         * new filter state and task list (the list dispatchers call it so).
         */
        @JvmStatic
        fun applyTasks(fragment: FilterFragment, state: FilterState, tasks: List<*>) {
            // Elements that are not Task are dropped, so the lists are built only from real tasks.
            val list = tasks.filterIsInstance<Task>()
            // Each timestamp is floored to a whole multiple of a day in milliseconds, i.e.
            // midnight UTC. For example, 90,000,000 ms becomes 86,400,000, and tasks on the same
            // UTC day collapse to one entry.
            fragment.startDates = list.map { task -> Date((task.startTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }.distinct().sortedWith(DateComparator())
            fragment.endDates = list.map { task -> Date((task.stopTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }.distinct().sortedWith(DateOrderComparator())
            // The name is last name, a space, then first name. Every list except the two date
            // lists starts with null, which matches a cleared filter field.
            fragment.producerNames = listOf<String?>(null) + list.map { task -> task.creator.name.last + " " + task.creator.name.first }.distinct().sortedWith(StringComparator())
            fragment.taskStatuses = listOf<String?>(null) + list.map { task -> task.status }.distinct().sortedWith(StringOrderComparator())
            fragment.taskTypes = listOf<TaskType?>(null) + list.map { task -> task.type }.distinct().sortedWith(TaskTypeComparator())
        }

        // Opens a range calendar spanning one year back to one year ahead of now. On the positive
        // button it passes the first and last selected days as epoch milliseconds to
        // selectionComplete. With nothing selected, the callback is not called.
        @JvmStatic
        fun showDateRangePicker(fragment: FilterFragment, selectionComplete: (Long, Long) -> Unit) {

            // Inflated without a parent because the view becomes the AlertDialog's content.
            val view = fragment.layoutInflater.inflate(R.layout.dialog_range_picker, null)

            val calendarView: CalendarPickerView = view.findViewById(R.id.calendar_view)

            val minDate = Calendar.getInstance()
            minDate.add(Calendar.YEAR, -1)
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, 1)

            // RANGE mode lets the user tap a start and an end day, so selectedDates can hold more
            // than one date.
            calendarView.init(
                minDate.time,
                maxDate.time,
                TimeZone.getDefault(),
                Locale.getDefault(),
                SimpleDateFormat(StringDecoder.decode(-1752349632031695L), Locale(StringDecoder.decode(-1752388286737359L)))
            ).inMode(CalendarPickerView.SelectionMode.RANGE)

            calendarView.scrollToDate(Calendar.getInstance().time)
            calendarView.setDecorators(listOf(DayTextSizeDecorator()))
            calendarView.setTitleTypeface(Typeface.DEFAULT)

            val builder = AlertDialog.Builder(fragment.context!!)
            builder.setView(view)
            builder.setPositiveButton(StringDecoder.decode(-1752401171639247L)) { _, _ ->
                val selectedDates = view.findViewById<CalendarPickerView>(R.id.calendar_view).selectedDates
                if (selectedDates.isNotEmpty()) {
                    // First and last give the range bounds. A single tapped day yields equal begin
                    // and end values.
                    selectionComplete(selectedDates.first().time, selectedDates.last().time)
                }
            }

            AppUtils.showDialog(builder, -1752414056541135L)
        }
    }

    val sortKeys = listOf(
        StringDecoder.decode(-1751529293278159L),
        StringDecoder.decode(-1751576537918415L),
        StringDecoder.decode(-1751632372493263L),
        TaskFilterKeys.USER_NAME,
        TaskFilterKeys.TYPE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateLayout(-1752070459157455L, inflater, R.layout.fragment_filter, container, false)
    }

    // Must be assigned before model is first read, or lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelFactory: TaskCardViewModelFactory

    // Scoped to the host activity, so the fragment gets the activity's TaskListViewModel instance.
    // Throws when the fragment has no activity.
    val model: TaskListViewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(TaskListViewModel::class.java)
        } ?: throw Exception(StringDecoder.decode(-1746663095331791L))
    }

    // Read by onDismiss. The buttons set it just before dismiss(), so the callback sees the
    // matching value.
    var dismissResult = false

    // Working copy of the filter, edited in the dialog and applied on accept
    val localFilterState: MutableLiveData<FilterState> by lazy { MutableLiveData(model.filterSubject.value?.copy()) }

    // The date lists stay null until the first combined emission. The other lists start empty, so
    // their dialogs show no rows before tasks arrive.
    var startDates: List<Date>? = null
    var endDates: List<Date>? = null
    var producerNames: List<String?> = emptyList()
    var taskStatuses: List<String?> = emptyList()
    var taskTypes: List<TaskType?> = emptyList()

    // Runs for every kind of dismissal and reports dismissResult to the caller.
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        onDismissCallback(dismissResult)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.apply {
            // Runs before the first use of model below.
            fragmentVisitor?.visitFilterFragment(this@FilterFragment)
        }

        // combineLatest emits once both the filter stream and the task list have produced a value,
        // then again on each new value of either. distinctUntilChanged skips a task list equal to
        // the previous one. The combiner rebuilds the choice lists as a side effect and passes the
        // state through unchanged.
        val o = applySchedulersObservable(io.reactivex.Observable.combineLatest(
            model.filterSubject,
            liveDataToObservable(model.tasks).distinctUntilChanged()
        ) { state: FilterState, tasks: List<Task> ->
            this@FilterFragment.debugLog(message = { StringDecoder.decode(-1753431963790287L) })

            // Dates are truncated to whole days
            startDates = tasks.map { task -> Date((task.startTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }.distinct().sortedWith(DateComparator())
            endDates = tasks.map { task -> Date((task.stopTime / DateUtils.DAY_IN_MILLIS).toInt() * DateUtils.DAY_IN_MILLIS) }.distinct().sortedWith(DateOrderComparator())
            // The leading null entry stands for "any"
            producerNames =
                listOf<String?>(null) + tasks.map { task -> task.creator.name.last + " " + task.creator.name.first }.distinct().sortedWith(StringComparator())
            taskStatuses =
                listOf<String?>(null) + tasks.map { task -> task.status }.distinct().sortedWith(StringOrderComparator())
            taskTypes =
                listOf<TaskType?>(null) + tasks.map { task -> task.type }.distinct().sortedWith(TaskTypeComparator())

            state
        })

        // Bound to the view, so the subscription ends when the view detaches.
        o.bindToLifecycle(view)
            .subscribe(RxStepHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        // If the model's filter had no value when localFilterState was first read, the LiveData
        // holds null. Every ?.apply edit then yields null again, and the labels are never filled.
        localFilterState.observe(viewLifecycleOwner, Observer {
            it?.apply {
                with(view) {
                    // All five labels are rebuilt from the whole state on each change, so any
                    // single edit refreshes them all.
                    findViewById<TextView>(R.id.tvStartTime).text = it.startPeriod.periodLabel()
                    findViewById<TextView>(R.id.tvEndTime).text = it.endPeriod.periodLabel()
                    findViewById<TextView>(R.id.tvProducer).text = it.producer.localizeKey()
                    findViewById<TextView>(R.id.tvTaskStatus).text = it.taskStatus.localizeKey()
                    findViewById<TextView>(R.id.tvTaskType).text = it.taskType.taskTypeLabel()
                }
            }
        })

        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismissResult = false
            dismiss()
        }
        view.findViewById<TextView>(R.id.btnAccept).setOnClickListener {
            dismissResult = true
            // Passes the working copy, which may be null, to the model before dismissing.
            model.filterState(localFilterState.value)
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.llStartTime).setOnClickListener {
            val builder = AlertDialog.Builder(it.context)
            val defaultIdx = INITIAL_INDEX
            // The checked row is always item 2 (2 + INITIAL_INDEX), whatever start period is
            // currently set.
            builder.setSingleChoiceItems(
                R.array.task_list_filter_start_times,
                2 + defaultIdx
            ) { dialog, idx ->
                when (idx) {
                    // Rows 0 to 2 set the period directly: 0 clears it, while 1 and 2 use the same
                    // preset keys as StartSpinnerListener's positions 1 and 2.
                    0 -> {
                        localFilterState.value = localFilterState.value?.apply { startPeriod = null }
                    }
                    1 -> {
                        localFilterState.value = localFilterState.value?.apply { startPeriod = presetPeriod(StringDecoder.decode(-1746517066443727L)) }
                    }
                    2 -> {
                        localFilterState.value = localFilterState.value?.apply { startPeriod = presetPeriod(StringDecoder.decode(-1746572901018575L)) }
                    }
                    // Opens a date picker set to today, and StartDateSetListener handles the
                    // chosen date. Cancelling leaves the filter unchanged.
                    3 -> {
                        val cal = Calendar.getInstance()
                        val year = cal.get(Calendar.YEAR)
                        val month = cal.get(Calendar.MONTH)
                        val day = cal.get(Calendar.DAY_OF_MONTH)

                        val mdpd = DatePickerDialog(
                            context!!,
                            StartDateSetListener(this),
                            year,
                            month,
                            day
                        )
                        mdpd.setOnCancelListener {}
                        mdpd.show()

                    }
                    4 -> {
                        // The range result reaches StartPeriodSelected, which stores both bounds
                        // as startPeriod.
                        showDateRangePicker(this, StartPeriodSelected(this))
                    }
                }
                // The choice dialog closes at once, even while a picker opened from it is still
                // showing.
                dialog.dismiss()
            }
            builder.show()
        }
        // Same five rows as the start dialog, but it writes endPeriod using the preset keys shared
        // with EndSpinnerListener.
        view.findViewById<LinearLayout>(R.id.llEndTime).setOnClickListener {
            val builder = AlertDialog.Builder(it.context)
            val defaultIdx = INITIAL_INDEX
            builder.setSingleChoiceItems(
                R.array.task_list_filter_end_times,
                2 + defaultIdx
            ) { dialog, idx ->
                when (idx) {
                    0 -> {
                        localFilterState.value = localFilterState.value?.apply { endPeriod = null }
                    }
                    1 -> {
                        localFilterState.value = localFilterState.value?.apply { endPeriod = presetPeriod(StringDecoder.decode(-1743566423911375L)) }
                    }
                    2 -> {
                        localFilterState.value = localFilterState.value?.apply { endPeriod = presetPeriod(StringDecoder.decode(-1743622258486223L)) }
                    }
                    3 -> {
                        val cal = Calendar.getInstance()
                        val year = cal.get(Calendar.YEAR)
                        val month = cal.get(Calendar.MONTH)
                        val day = cal.get(Calendar.DAY_OF_MONTH)

                        val mdpd = DatePickerDialog(
                            context!!,
                            EndDateSetListener(this),
                            year,
                            month,
                            day
                        )
                        mdpd.setOnCancelListener {}
                        mdpd.show()

                    }
                    4 -> {
                        showDateRangePicker(this, EndPeriodSelected(this))
                    }
                }
                dialog.dismiss()
            }
            builder.show()
        }
        view.findViewById<LinearLayout>(R.id.llProducer).setOnClickListener {
            // Labels come from localizeKey on each entry. indexOf returns -1 when the current
            // producer is not in the list, which leaves no row checked, while a null producer
            // matches the leading null at index 0.
            AlertDialog.Builder(it.context)
                .setSingleChoiceItems(
                    producerNames.map { name -> name.localizeKey() }.toTypedArray(),
                    producerNames.indexOf(localFilterState.value?.producer)
                ) { dialog, idx ->
                    localFilterState.value = localFilterState.value?.apply { producer = producerNames[idx] }
                    dialog.dismiss()
                }
                .show()
        }
        // Same pattern as the producer row, over taskStatuses.
        view.findViewById<LinearLayout>(R.id.llTaskStatus).setOnClickListener {
            AlertDialog.Builder(it.context)
                .setSingleChoiceItems(
                    taskStatuses.map { status -> status.localizeKey() }.toTypedArray(),
                    taskStatuses.indexOf(localFilterState.value?.taskStatus)
                ) { dialog, idx ->
                    localFilterState.value = localFilterState.value?.apply { taskStatus = taskStatuses[idx] }
                    dialog.dismiss()
                }
                .show()
        }
        // Same pattern again, but the labels come from taskTypeLabel.
        view.findViewById<LinearLayout>(R.id.llTaskType).setOnClickListener {
            AlertDialog.Builder(it.context)
                .setSingleChoiceItems(
                    taskTypes.map { type -> type.taskTypeLabel() }.toTypedArray(),
                    taskTypes.indexOf(localFilterState.value?.taskType)
                ) { dialog, idx ->
                    localFilterState.value = localFilterState.value?.apply { taskType = taskTypes[idx] }
                    dialog.dismiss()
                }
                .show()
        }
        // Clears all five filter fields of the working copy in place.
        view.findViewById<TextView>(R.id.tvClearSort).setOnClickListener {
            localFilterState.value?.apply {
                startPeriod = null
                endPeriod = null
                taskType = null
                taskStatus = null
                producer = null
            }
            // Setting the same object again is what triggers the observer; the in-place changes
            // above would not redraw the labels on their own.
            localFilterState.value = localFilterState.value
        }
    }

}
