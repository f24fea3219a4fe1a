/*
 * Shows the task list as a scrollable calendar table in chart mode, fed by an activity-scoped
 * TaskListViewModel. onCreate injects the factory and then fetches the view model, so it must run
 * before onViewCreated reads taskListViewModel. onViewCreated subscribes to the grouped tasks,
 * fills the adapter, and scrolls toward the navigation argument's date. It then wires chart clicks
 * to save the scroll state and open a task card, and restores any saved state. Sort and filter
 * streams tint the activity's toolbar buttons when they differ from their defaults, and the
 * companion opens dialogs through the activity's fragment manager.
 */
package com.quadatro.orgovik.features.tasklist.presentation.view

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.quadatro.orgovik.features.tasklist.presentation.adapters.ChartBlock
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ClickActionDispatcher
import com.quadatro.core.system.dialogs.inflateLayout
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.taskcards.presentation.viewmodel.TaskCardViewModelFactory
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.presentation.adapters.CalendarTableAdapter
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskGroupItem
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import com.quadatro.orgovik.system.extensions.makeVisible
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.extensions.subscribeSingle
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_timeline.*
import model.CalendarViewState
import strings.StringDecoder
import app.taskcolor.TaskListViewModel

class TimelineFragment : Fragment() {

    /**
     * Filled by visitTimelineFragment in onCreate; if the activity is not MainActivity it stays
     * unset, and the lookup that follows throws on reading it.
     */
    @Inject
    lateinit var taskCardViewModelFactory: TaskCardViewModelFactory
    /**
     * Scoped to the activity, so it outlives this fragment's view and keeps calendarViewState
     * between visits to the timeline.
     */
    lateinit var taskListViewModel: TaskListViewModel

    /** The task list's view model under the name the click dispatchers use. */
    val viewModel: TaskListViewModel get() = taskListViewModel

    companion object {

        /**
         * The sort button (ClickActionDispatcher 29): the task list's sort dialog; closing it takes
         * the table back to its origin.
         */
        @JvmStatic
        fun handleClick(fragment: TimelineFragment, view: View) {
            // When the fragment is detached and activity is null, no dialog is shown; the dialog
            // is added without a container, tagged with its class name.
            fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                val dialog = SortDialogFragment { TimelineFragmentCallback(fragment).invoke(true) }
                fragmentManager.beginTransaction().add(dialog, SortDialogFragment::class.java.name).commit()
            }
        }

        @JvmStatic
        fun showCallbackFragment(fragment: TimelineFragment, view: View) {
            fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                val dialog = CallbackFragment { }
                val name = CallbackFragment::class.java.name
                fragmentManager.beginTransaction().add(dialog, name).commit()
            }
        }
    }

    val args: TimelineFragmentArgs by navArgs()

    /**
     * SRC_ATOP paints the accent color only over the icon's opaque pixels, so the shape stays and
     * only its color changes; the sort and filter subscriptions clear it by setting colorFilter to
     * null.
     */
    fun tintIconAccent(view: ImageView) {
        val color = ContextCompat.getColor(view.context, R.color.accent)

        view.drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.appComponent?.visitTimelineFragment(this)
        taskListViewModel = activity?.let {
            ViewModelProviders.of(it, taskCardViewModelFactory).get(TaskListViewModel::class.java)
        } ?: throw Exception(StringDecoder.decode(-1744176309267407L))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateLayout(-1744249323711439L, inflater, R.layout.fragment_timeline, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // These buttons belong to the activity's layout, so each resume shows them again and binds
        // the calendar button's click to this fragment instance.
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.makeVisible()
        activity?.findViewById<ImageView>(R.id.btnToCalendar)?.setImageResource(R.drawable.tasklist)
        activity?.findViewById<ImageView>(R.id.btnToCalendar)
            ?.setOnClickListener(ScreenClickListener(this, 28))
        activity?.findViewById<ImageView>(R.id.btnSort)?.makeVisible()
        activity?.findViewById<ImageView>(R.id.btnFilter)?.makeVisible()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val table = CalendarTableAdapter(context!!)

        tableContainer.adapter = table
        tableContainer.setHasFixedWidth(true)
        tableContainer.rowHeaderRecyclerView.setBackgroundColor(
            ContextCompat.getColor(context!!, R.color.primary)
        )
        tableContainer.columnHeaderRecyclerView.setBackgroundColor(
            ContextCompat.getColor(context!!, R.color.primary)
        )

        tableContainer.rowHeaderRecyclerView.elevation = 20f
        tableContainer.columnHeaderRecyclerView.elevation = 20f

        tableContainer.setChartMode(true)

        taskListViewModel.run {

            // observeTasks output is mapped through invalidate, switched onto the schedulers
            // applySchedulersSingle sets, and dropped with the view via bindToLifecycle.
            observeTasks()
                .map(this::invalidate)
                .applySchedulersSingle()
                .bindToLifecycle(view)
                .subscribeSingle({ }) { groups ->
                val index = groups.days.indexOf(args.date)

                // Column headers come from each day's time; each entry of tasksByDay gets a row
                // header numbered from 1, so three entries give "1", "2", "3", and a cell row of
                // TaskGroupItem ids.
                table.setAllItems(
                    groups.days.map { it.time },
                    groups.tasksByDay.mapIndexed { index, _ -> "${index + 1}" },
                    groups.tasksByDay.map { day ->
                        day.map {
                            TaskGroupItem(it.id)
                        }
                    },
                )

                // A matching day is scrolled to through post, so it runs after the rest of this
                // handler; a date after the last day jumps to the last column at once; an earlier
                // or unmatched date leaves the position alone.
                if (index != -1) {
                    tableContainer.post {
                        tableContainer?.scrollToColumnPosition(index)
                    }
                } else if (args.date.after(groups.days.last())) {
                    tableContainer?.scrollToColumnPosition(groups.days.size - 1)
                }

                // The clicked id is taken as an index into tasksByDay; a value that is not an Int
                // or a day with no tasks does nothing, and otherwise only the day's first task is
                // opened.
                table.chart.onClick = { id ->
                    (id as? Int)?.let {
                        groups.tasksByDay[it].firstOrNull()?.let { item ->

                            // Remember the table scroll position so it can be restored on return.
                            calendarViewState = CalendarViewState(
                                firstVisibleColumn = tableContainer.columnHeaderLayoutManager.findFirstVisibleItemPosition(),
                                firstVisibleRow = tableContainer.rowHeaderLayoutManager.findFirstVisibleItemPosition(),
                                xOffset = tableContainer.columnHeaderRecyclerView.getScrolledX(),
                                columnOffset = tableContainer.columnHeaderLayoutManager.run { findViewByPosition(findFirstVisibleItemPosition())?.left ?: 0 },
                                rowOffset = tableContainer.rowHeaderLayoutManager
                                    .findViewByPosition(tableContainer.rowHeaderLayoutManager.findFirstVisibleItemPosition())?.left ?: 0,
                            )

                            // The first task's id travels as a Long in the argument bundle.
                            findNavController().navigate(
                                R.id.action_calendarFragment_to_taskCardFragment,
                                Bundle().apply { putLong(StringDecoder.decode(-1746830599056335L), item.id) }
                            )
                        }
                    }
                }
                // One block per day: its index, then the positions of the first and last expanded
                // tasks (for collapsed, expanded, expanded that is 1 and 2, and -1 for both when
                // none is expanded), then title and subtitle from the first expanded task, with
                // decoded fallbacks when that task or the text is missing. The color comes from
                // that task's count, or from accent when it is absent.
                table.chart.blocks = groups.tasksByDay.mapIndexed { dayIndex, day ->
                    ChartBlock(
                        dayIndex,
                        day.indexOfFirst { it.expanded },
                        day.indexOfLast { it.expanded },
                        day.firstOrNull { it.expanded }.let { item ->
                            if (item == null) StringDecoder.decode(-1746444051999695L)
                            else item.title ?: StringDecoder.decode(-1746448346966991L)
                        },
                        day.firstOrNull { it.expanded }.let { item ->
                            if (item == null) StringDecoder.decode(-1746452641934287L)
                            else item.subtitle ?: StringDecoder.decode(-1746456936901583L)
                        },
                        context!!.getColor(day.firstOrNull { it.expanded }?.count ?: R.color.accent),
                    )
                }
                // Restores a state saved by a chart click or zeroed by ScrollResetListener: the
                // column header and its X offset move horizontally, and cells and row headers take
                // the same row and offset so they stay aligned. This runs immediately, so it
                // overrides the direct jump to the last column but runs before the posted scroll
                // to a matching date.
                calendarViewState?.let {
                    tableContainer.columnHeaderLayoutManager.scrollToPositionWithOffset(it.firstVisibleColumn, it.columnOffset)
                    tableContainer.let { scrollHandler ->
                        scrollHandler.cellLayoutManager.scrollToPositionWithOffset(it.firstVisibleRow, it.rowOffset)
                        scrollHandler.rowHeaderLayoutManager.scrollToPositionWithOffset(it.firstVisibleRow, it.rowOffset)
                    }
                    tableContainer.columnHeaderRecyclerView.setScrolledX(it.xOffset)
                }
            }
        }

        // Compared by equals with SortState.defaultSorting(): any other sort tints the activity's
        // sort button, and the default removes the tint; the subscription ends with the view.
        taskListViewModel.sortState.applySchedulersObservable().bindToLifecycle(view).subscribeObservable({ }) {
            if (it != SortState.defaultSorting()) activity?.findViewById<ImageView>(R.id.btnSort)?.let { button -> tintIconAccent(button) }
            else activity?.findViewById<ImageView>(R.id.btnSort)?.let {
                it.drawable.colorFilter = null
            }
        }

        // Same scheme for the filter button, compared with FilterState.defaultFilter().
        taskListViewModel.filterState.applySchedulersObservable().bindToLifecycle(view).subscribeObservable({ }) {
            if (it != FilterState.defaultFilter()) activity?.findViewById<ImageView>(R.id.btnFilter)?.let { button -> tintIconAccent(button) }
            else activity?.findViewById<ImageView>(R.id.btnFilter)?.let {
                it.drawable.colorFilter = null
            }
        }

        // Listeners are set again on each view creation, so clicks reach the current fragment
        // instance, which the dispatchers receive along with an action number.
        activity?.findViewById<ImageView>(R.id.btnSort)
            ?.setOnClickListener(ClickActionDispatcher(this, 29))
        activity?.findViewById<ImageView>(R.id.btnFilter)
            ?.setOnClickListener(ViewClickListener(this, 1))
    }
}
