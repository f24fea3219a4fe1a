/*
 * Feeds a RecyclerView with tasks, either as a flat list or grouped under collapsible header rows
 * when a sort state picks a grouping field. Assigning allTasks rebuilds tasksWithSections, whose
 * observer diffs the old and new lists and sends the changes to the adapter. sortState should be
 * set before allTasks, so that its change flag makes every surviving row rebind. The view type
 * numbers 1 (task) and 2 (section) tie getItemViewType, onCreateViewHolder and onBindViewHolder
 * together. Clicks on a section header edit tasksWithSections directly, inserting or removing the
 * tasks whose grouping key matches the header title.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import androidx.core.content.ContextCompat
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.tasklist.filter.localizeKey
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.extensions.autoNotify
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.qr.presentation.view.ViewClickDispatcher
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import strings.StringDecoder

/**
 * context inflates layouts and resolves colors. onTaskClick is invoked from binding, not from a
 * tap, for each task bound while its isNew flag is set.
 */
class TaskListAdapter(
    val context: Context,
    val onTaskClick: (Task) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting a value not equal to the current one raises sortChanged. Reassigning an equal state
     * clears it, so the flag reflects only the latest assignment.
     */
    var sortState: SortState? by Delegates.observable(null) { _, oldValue, newValue ->
        sortChanged = oldValue != newValue
    }

    /**
     * Read by the tasksWithSections diff to mark every task and section as changed, then reset to
     * false once that diff is done.
     */
    var sortChanged = false

    val updateTime = MutableLiveData<Long>()

    /**
     * A header row. As a plain class, two sections are equal only if they are the same object,
     * which is why allTasks reuses the section objects already in tasksWithSections. A true
     * expanded flag means the section's tasks are left out of the list.
     */
    class Section(
        val title: String,
        var expanded: Boolean,
    )

    /**
     * Holds the views of one task row, looked up once when the holder is created.
     */
    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById(R.id.textViewTaskListName)
        val creatorView: TextView = itemView.findViewById(R.id.textViewTaskListCreator)
        val idView: TextView = itemView.findViewById(R.id.tvTaskID)
        val endTimeView: TextView = itemView.findViewById(R.id.textViewTaskListEndTime)
        val iconView: ImageView = itemView.findViewById(R.id.taskIcon)

        // The row's click listener is attached here, once per holder, rather than on every bind.
        init {
            itemView.findViewById<ConstraintLayout>(R.id.listItem)
                .setOnClickListener(ViewClickDispatcher(this@TaskListAdapter,this,3))
        }

    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val sectionLayout: ConstraintLayout = itemView.findViewById(R.id.clSection)
        val expandIcon: ImageView = itemView.findViewById(R.id.ivExpand)

    }

    /**
     * The rebuild runs on each assignment, reads sortState at that moment, and ends by assigning
     * tasksWithSections.
     */
    var allTasks: List<Task> by Delegates.observable(listOf()) { _, _, newList ->
        var sorted = false
        // The first sort field that isn't NONE picks the key, checked in the order start date, end
        // date, producer, status. A state where only taskID is set still groups by start date
        // through the else branch.
        fun getDateKeyFromTask(task: Task): String {
            val state = sortState ?: SortState.default()
            return when{
                state.startDate!=SortType.NONE->formatDate(task.startTime)
                state.endDate!=SortType.NONE->formatDate(task.stopTime)
                state.producer!=SortType.NONE->"${task.creator.name.last} ${task.creator.name.first}"
                state.taskStatus!=SortType.NONE->task.status.localizeKey()
                else->formatDate(task.startTime)
            }

        }
        // A null sortState is treated as SortState.default().
        val state = sortState ?: SortState.default()
        if (state.startDate != SortType.NONE ||
                state.endDate != SortType.NONE ||
                state.producer != SortType.NONE ||
                state.taskStatus != SortType.NONE ||
                state.taskID != SortType.NONE
        ){
                sorted = true
        }
        // Only a sort state with at least one field other than NONE groups newList into
        // sections. Otherwise the tasks from newList are shown without sections.
        val newItems = if(!sorted){
            newList.toMutableList<Any>()
        } else {
            mutableListOf<Any>().apply {
                // Example: tasks A and B start on one day and C on another, sorted by start date.
                // Their keys are dayA, dayA, dayC, and distinctBy keeps two sections in first-seen
                // order. The result is [Section dayA, A, B, Section dayC, C] when neither section
                // is flagged.
                newList.map { Section(getDateKeyFromTask(it), false) }.distinctBy { it.title }
                    .forEach { section ->
                        val existingSectionData =
                            tasksWithSections.filter { it is Section && it.title == section.title }
                        // An existing section with the same title is kept as the same object,
                        // which preserves its expanded flag and lets the diff treat it as the same
                        // item.
                        addAll(existingSectionData.ifEmpty { listOf(section) })
                        if (existingSectionData.none { (it as Section).expanded })
                            // Tasks are appended under their section in newList order. If the kept
                            // section's flag is true, they are left out.
                            addAll(newList.filter { getDateKeyFromTask(it) == section.title })
                    }
            }.toMutableList()
        }
        tasksWithSections = newItems
    }

    /**
     * Each assignment diffs the previous list against the new one through autoNotify. Tasks match
     * by equalsIgnoreNew and sections by object identity. Contents count as unchanged only for a
     * task with the same id or a section with the same title, and never while sortChanged is true.
     */
    var tasksWithSections: List<Any> by Delegates.observable(listOf()) { _, oldItems, newItems ->
        autoNotify(
            oldList = oldItems, newList = newItems,
            areItemsTheSame = { old, new ->
                if (new is Task && old is Task) new.equalsIgnoreNew(old) else old == new
            },
            areContentsTheSame = { old, new ->
                new is Task && old is Task && old.id == new.id && !sortChanged ||
                        new is Section && old is Section && old.title== new.title && !sortChanged
            }
        )
        // Cleared after the diff so that only the first list update after a sort change forces a
        // full rebind.
        sortChanged = false
    }

    override fun getItemCount() = tasksWithSections.size

    /**
     * Type 1 is a task and 2 a section; any other element type throws. These numbers must match
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = with(tasksWithSections[position]) {
        when (this) {
            is Task -> 1
            is Section -> 2
            else -> throw Exception(StringDecoder.decode(-1740521292098511L))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                with(holder as TaskViewHolder) {
                    val task = tasksWithSections[position] as Task
                    // A task flagged new is passed to onTaskClick on each bind and its name turns
                    // green. After a one-second delay, a one-second animator drives
                    // BadgeColorListener on this holder.
                    if (task.isNew) {
                        onTaskClick(task)
                        nameView.setTextColor(context.getColor(R.color.badge_green))
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(BadgeColorListener(holder,this@TaskListAdapter))
                            startDelay = 1000
                            duration = 1000
                            start()
                        }
                    }
                    nameView.text = task.name
                    idView.text = "${StringDecoder.decode(-1741174127127503L)}${task.id})"
                    // Builds the last name, a space, the upper-case letters of the first name, and
                    // a dot. For example, a first name Ab Cd contributes AC.
                    creatorView.text =
                            StringBuilder(task.creator.name.last)
                                .append(' ')
                                .append(
                                    task
                                        .creator
                                        .name
                                        .first
                                        .filter { it.isUpperCase() }
                                )
                                .append('.')
                                .toString()
                    // A stopTime of 0 means no end time, so a fixed text is shown instead of a
                    // formatted date.
                    endTimeView.text = if(task.stopTime!=0L)
                        SimpleDateFormat(StringDecoder.decode(-1741393170459599L), Locale(StringDecoder.decode(-1741487659740111L))).format(Date(task.stopTime))
                    else
                            StringDecoder.decode(-1741500544641999L)

                    // When sortState is null or its endDate isn't NONE, this overwrites the field
                    // with the start time, treating 0 the same way.
                    if(sortState?.endDate!= SortType.NONE){
                        endTimeView.text = if(task.startTime!=0L)
                            SimpleDateFormat(StringDecoder.decode(-1741504839609295L), Locale(StringDecoder.decode(-1741595033922511L))).format(Date(task.startTime))
                        else
                            StringDecoder.decode(-1741607918824399L)
                    }
                    // Rows are recycled, so the scale is reset before the type switch. Only
                    // picketing and posting icons are enlarged, to 1.5.
                    iconView.scaleX = 1f
                    iconView.scaleY = 1f
                    when (task.type) {
                        TaskType.CANVASSING_TASK -> iconView.setImageResource(R.drawable.ic_canvassing_task)
                        TaskType.MEMBER_REQUEST -> iconView.setImageResource(R.drawable.ic_voter_request)
                        TaskType.CALL_TASK -> iconView.setImageResource(R.drawable.ic_phone_forwarded_white_18dp)
                        TaskType.DELIVERING_TASK -> iconView.setImageResource(R.drawable.ic_markunread_mailbox_white_18dp)
                        TaskType.EXIT_POLL_TASK -> iconView.setImageResource(R.drawable.baseline_checklist_rtl_24)
                        TaskType.PICKETING_TASK -> {
                            iconView.setImageResource(R.drawable.ic_bell_ring)
                            iconView.scaleX = 1.5f
                            iconView.scaleY = 1.5f
                        }

                        TaskType.POSTING_TASK -> {
                            iconView.setImageResource(R.drawable.ic_email_outline)
                            iconView.scaleX = 1.5f
                            iconView.scaleY = 1.5f

                        }

                        TaskType.GROUP_TASK -> iconView.setImageResource(R.drawable.ic_group_task)
                        else -> {}

                    }
                    // A task counts as expired when stopTime is set and AppUtils.compareWithNow
                    // returns a negative value for it.
                    val expired = task.stopTime != 0L
                            && AppUtils.compareWithNow(Date(task.stopTime)) < 0
                    // The status picks the icon tint. One listed status turns red when expired and
                    // blue otherwise, and any unlisted status turns red when expired and grey
                    // otherwise.
                    val color = when (task.status) {
                        StringDecoder.decode(-1741710998039503L) -> R.color.green
                        StringDecoder.decode(-1741612213791695L) -> if (expired) R.color.red else R.color.blue
                        StringDecoder.decode(-1741663753399247L) -> R.color.green
                        StringDecoder.decode(-1741887091698639L) -> R.color.orange
                        StringDecoder.decode(-1741680933268431L),
                        StringDecoder.decode(-1741771127581647L),
                        StringDecoder.decode(-1741848436992975L),
                        StringDecoder.decode(-1741809782287311L),
                        StringDecoder.decode(-1741741062810575L) -> R.color.grey
                        else -> if (expired) R.color.red else R.color.grey
                    }.let { ContextCompat.getColor(context, it) }
                    iconView.imageTintList = ColorStateList.valueOf(color)
                }
            }

            2 -> {

                with(holder as SectionViewHolder) {
                    // The click lambda below captures this object, so the toggle acts on the same
                    // section instance that tasksWithSections holds.
                    val section = tasksWithSections[position] as Section
                    dateView.text = section.title
                    // Unlike the key in allTasks, this reads sortState directly. A null sortState
                    // differs from NONE, so the start-date branch wins. When all four fields are
                    // NONE, the start date is used, as in allTasks. Keys must match section titles or the toggle
                    // finds no tasks.
                    fun getDateKeyFromTask(task: Task, fallbackKey: String): String {
                        return when{
                            sortState?.startDate!=SortType.NONE->formatDate(task.startTime)
                            sortState?.endDate!=SortType.NONE->formatDate(task.stopTime)
                            sortState?.producer!=SortType.NONE->"${task.creator.name.last} ${task.creator.name.first}"
                            sortState?.taskStatus!=SortType.NONE->task.status.localizeKey()
                            else->formatDate(task.startTime)
                        }

                    }
                    // Each toggle assigns a new list to tasksWithSections, whose observer diffs it
                    // and notifies the adapter. Either way, expanded flips and the icon turns 180
                    // degrees.
                    sectionLayout.setDebouncedClickListener{
                    if (section.expanded) {
                            // Inserts, right after the last header with this title, every task
                            // from allTasks whose key matches, in allTasks order.
                            tasksWithSections = tasksWithSections.toMutableList().apply {
                                addAll(
                                    (indexOfLast { it is Section && it.title == section.title } + 1),
                                    allTasks.filter { getDateKeyFromTask(it, StringDecoder.decode(-1733258502400975L)) == section.title}
                                )
                            }
                            section.expanded = false
                            rotateIcon(expandIcon)
                        } else {
                            // Removes every task whose key matches this title and leaves the
                            // header in place.
                            tasksWithSections = tasksWithSections.filterNot {
                                it is Task && getDateKeyFromTask(it, StringDecoder.decode(-1733262797368271L)) == section.title
                            }
                            section.expanded = true
                            rotateIcon(expandIcon)
                        }
                    }
                }
            }
            else -> throw Exception(StringDecoder.decode(-1741925746404303L))
        }
    }

    /**
     * Inflates the task row for type 1 and the section header for type 2; other types throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> {
            TaskViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.fragment_task_list_item, parent, false)
            )
        }

        2 -> {
            SectionViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.li_tasklist_section, parent, false)
            )
        }

        else -> throw Exception(StringDecoder.decode(-1741058163010511L))
    }

    /**
     * The rotation is relative to the current angle, so two calls bring the icon back to where it
     * started. The animation takes 300 ms.
     */
    fun rotateIcon(imageView: ImageView) {
        imageView.animate()
            .rotation(imageView.rotation + 180f)
            .setDuration(300)
            .start()
    }

    /**
     * Used for section keys and titles, so tasks whose times format to the same string fall into
     * one section. A new formatter is created on each call.
     */
    fun formatDate(time: Long): String {
        return SimpleDateFormat(StringDecoder.decode(-1742084660194255L), Locale(StringDecoder.decode(-1742144789736399L))).format(Date(time))
    }
}
