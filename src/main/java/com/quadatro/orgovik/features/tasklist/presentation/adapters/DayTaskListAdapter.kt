/*
 * Lists the tasks that fall on calendar days as RecyclerView rows, each with a status-tinted type
 * icon, the task name, the creator and a time line relative to that row's day. Callers replace the
 * whole list through tasks, whose observable backing field diffs the old rows against the new
 * ones. A row click reports only the task id to onItemClick.
 */
package com.quadatro.orgovik.features.tasklist.presentation.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.TaskType
import com.quadatro.orgovik.R
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

class DayTaskListAdapter(
    private val onItemClick: (taskId: Long) -> Unit
) : RecyclerView.Adapter<DayTaskViewHolder>() {
    /**
     * Two items are the same row only when both the task id and the day label match, so one task
     * spanning several days shows up as one row per day.
     */
    private var taskData by Delegates.observable(listOf<DayTaskItem>()) { _, oldItems, newItems ->
        this.dispatchDiffUpdates(oldItems, newItems) { oldItem, newItem ->
            oldItem.task.id == newItem.task.id
                    && oldItem.dayInfo.label == newItem.dayInfo.label
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onBindViewHolder(holder: DayTaskViewHolder, position: Int) {
        holder.apply {
            val item = tasks[position]
            // The day label is parsed with a fixed pattern, and every time comparison below is
            // made against the start of this day.
            val day = DateTime.parse(item.dayInfo.label, DateTimeFormat.forPattern(strings.StringDecoder.decode(-1735204122586063L)))
            nameText.text = item.task.name
            creatorText.text = item.task.creator.name.run { "$last $first" }
            val status = item.task.status
            // A task is expired only when a stop time is set (non-zero) and
            // AppUtils.compareWithNow returns a negative value for it, so a zero stop time never
            // counts as expired.
            val isExpired = (item.task.stopTime != 0L) && (AppUtils.compareWithNow(Date(item.task.stopTime)) < 0)
            // Five statuses tint grey, two tint green, one tints orange, one turns red when
            // expired and blue otherwise, and any unlisted status is red when expired, else grey.
            val statusColorRes = when (status) {
                strings.StringDecoder.decode(-1735311496768463L), strings.StringDecoder.decode(-1735401691081679L), strings.StringDecoder.decode(-1735479000493007L),
                strings.StringDecoder.decode(-1735440345787343L), strings.StringDecoder.decode(-1735371626310607L) -> R.color.grey

                strings.StringDecoder.decode(-1735341561539535L), strings.StringDecoder.decode(-1735294316899279L) -> R.color.green

                strings.StringDecoder.decode(-1735242777291727L) -> if (isExpired) R.color.red else R.color.blue

                strings.StringDecoder.decode(-1735517655198671L) -> R.color.orange

                else -> if (isExpired) R.color.red else R.color.grey
            }
            val statusColor = ContextCompat.getColor(itemView.context, statusColorRes)
            iconView.imageTintList = ColorStateList.valueOf(statusColor)
            // Scale is reset before the type switch because a recycled holder may still carry the
            // 1.5 scale set for a picketing or posting row.
            iconView.scaleX = 1f
            iconView.scaleY = 1f

            // An unlisted task type keeps whatever image the recycled view already shows, only
            // retinted and rescaled.
            when (item.task.type) {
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
            // Start and stop are each cut to their day in the default time zone and compared with
            // the listed day; when both fall on it, the text shows start and stop times.
            if (DateTime(item.task.startTime).withTimeAtStartOfDay() == day.withTimeAtStartOfDay()
                && DateTime(item.task.stopTime).withTimeAtStartOfDay() == day.withTimeAtStartOfDay()
            ) {
                timeText.text = strings.StringDecoder.decode(-1735556309904335L) + formatTime(Date(item.task.startTime)) +
                        strings.StringDecoder.decode(-1735569194806223L) + formatTime(
                    Date(
                        item.task.stopTime
                    )
                )
            } else if (DateTime(item.task.startTime).withTimeAtStartOfDay() == day.withTimeAtStartOfDay()) {
                // Only the start is on this day, e.g. listed day the 12th, start 09:00 on the 12th
                // and stop on the 14th, so just the start time is shown.
                timeText.text = strings.StringDecoder.decode(-1735590669642703L) + formatTime(Date(item.task.startTime))
            } else if (DateTime(item.task.stopTime).withTimeAtStartOfDay() == day.withTimeAtStartOfDay()) {
                timeText.text = strings.StringDecoder.decode(-1735603554544591L) + formatTime(Date(item.task.stopTime))
            } else {
                // Neither start nor stop falls on this day, so a fixed text without times is
                // shown.
                timeText.text = strings.StringDecoder.decode(-1735620734413775L)
            }
            // The listener is replaced on every bind so it always reports the task currently bound
            // to this row.
            dayTaskLayout.setOnClickListener { onItemClick(item.task.id) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayTaskViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.li_day_card_task_item, parent, false)
        return DayTaskViewHolder(view)
    }

    /**
     * A new SimpleDateFormat with a fixed pattern and locale is built on each call, so no
     * formatter instance is shared between binds.
     */
    private fun formatTime(date: Date): String {
        val format = SimpleDateFormat(strings.StringDecoder.decode(-1735693748857807L), Locale(strings.StringDecoder.decode(-1735719518661583L)))
        return format.format(date)
    }

    /**
     * Assigning this writes taskData, whose observer dispatches the diffed RecyclerView updates.
     */
    var tasks: List<DayTaskItem>
        get() = taskData
        set(events) {
            taskData = events
        }
}
