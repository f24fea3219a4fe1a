/*
 * Renders a TaskListItem as a row on a day card, showing the task name, its creator, a
 * type-specific icon tinted by status, and a time label. The bind block parses the owner's label
 * into a day using a decoded pattern. It then compares the task's start and stop instants with
 * that day to choose the time text. A click on the row hands the task id to the caller's callback,
 * and Date.formatDate formats the times used in the label.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.calendar.TaskListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import strings.StringDecoder

/**
 * onTaskClicked receives task.id and is called on each click of the row container, never during
 * binding.
 */
fun taskDelegate(
    onTaskClicked: (Long) -> Unit,
) = adapterDelegateLayoutContainer<TaskListItem, DiffItem>(R.layout.li_day_card_task_item) {
    bind {
        val taskItem = item
        val view = itemView

        // The owner label must match the decoded pattern, because Joda's DateTime.parse throws on
        // a mismatch and that aborts the whole bind.
        val date = DateTime.parse(
            taskItem.owner.label, DateTimeFormat.forPattern(
                StringDecoder.decode(-1359974304771023L)
            )
        )
        view.findViewById<TextView>(R.id.tvName).text = taskItem.task.name
        // The creator is shown as the last name, a space, then the first name.
        view.findViewById<TextView>(R.id.tvCreator).text =
            taskItem.task.creator.name.let { "${it.last} ${it.first}" }
        val status = taskItem.task.status
        // A stopTime of 0 is never treated as overdue; otherwise the task is overdue when
        // AppUtils.compareWithNow returns a negative result for the stop time.
        fun isOverdue() =
            taskItem.task.stopTime != 0L &&
                    AppUtils.compareWithNow(Date(taskItem.task.stopTime)) < 0
        // Icon tint depends on the task status; overdue tasks are tinted red
        val color = when (status) {
            // These five decoded statuses always map to grey, whatever the deadline.
            StringDecoder.decode(-1360081678953423L),
            StringDecoder.decode(-1360171873266639L),
            StringDecoder.decode(-1360249182677967L),
            StringDecoder.decode(-1360210527972303L),
            StringDecoder.decode(-1360141808495567L) -> R.color.grey

            StringDecoder.decode(-1360111743724495L),
            StringDecoder.decode(-1360064499084239L) -> R.color.green

            // Only this status and unmatched statuses look at the deadline; for example, a
            // stopTime in the past turns this status red instead of blue.
            StringDecoder.decode(-1360012959476687L) ->
                if (isOverdue()) R.color.red
                else R.color.blue

            StringDecoder.decode(-1360287837383631L) -> R.color.orange

            else ->
                if (isOverdue()) R.color.red
                else R.color.grey
        }
        // Scale is reset to 1 on every bind because a recycled view may still carry the 1.5 scale
        // from a picketing or posting row.
        view.findViewById<ImageView>(R.id.ivIcon).scaleX =
            1f
        view.findViewById<ImageView>(R.id.ivIcon).scaleY =
            1f
        // Task types without a branch leave the icon's drawable unchanged.
        when (taskItem.task.type) {
            TaskType.CALL_TASK ->
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_phone_forwarded_white_18dp)

            TaskType.CANVASSING_TASK ->
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_canvassing_task)
            TaskType.GROUP_TASK ->
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_group_task)

            TaskType.DELIVERING_TASK ->
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_markunread_mailbox_white_18dp)

            TaskType.MEMBER_REQUEST ->
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_voter_request)

            // Picketing and posting icons are enlarged 1.5 times in both directions.
            TaskType.PICKETING_TASK -> {
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_bell_ring)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX =
                    1.5f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY =
                    1.5f
            }

            TaskType.POSTING_TASK -> {
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.ic_email_outline)
                view.findViewById<ImageView>(R.id.ivIcon).scaleX =
                    1.5f
                view.findViewById<ImageView>(R.id.ivIcon).scaleY =
                    1.5f
            }
            TaskType.EXIT_POLL_TASK -> {
                view.findViewById<ImageView>(R.id.ivIcon)
                    .setImageResource(R.drawable.baseline_checklist_rtl_24)
            }

            else -> {}
        }
        // The tint is applied after the drawable is chosen, so it covers whichever icon was set.
        view.findViewById<ImageView>(R.id.ivIcon).imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context, color))
        with(view.findViewById<TextView>(R.id.tvTime)) {
            // Both instants are compared with the card's day at start of day. If the task starts
            // and ends that day, the label reads prefix, start, separator, stop. If it only starts
            // that day, the label shows the start; if it only ends that day, it shows the stop.
            // Otherwise the label is fixed decoded text.
            if (DateTime(taskItem.task.startTime).withTimeAtStartOfDay() ==
                date.withTimeAtStartOfDay() &&
                DateTime(taskItem.task.stopTime).withTimeAtStartOfDay() ==
                date.withTimeAtStartOfDay()
            )
                text = StringDecoder.decode(-1360326492089295L) +
                        Date(taskItem.task.startTime)
                            .formatDate() +
                        StringDecoder.decode(-1360339376991183L) +
                        Date(taskItem.task.stopTime)
                            .formatDate()
            else if (DateTime(taskItem.task.startTime).withTimeAtStartOfDay() ==
                date.withTimeAtStartOfDay()
            )
                text = StringDecoder.decode(-1360360851827663L) +
                        Date(taskItem.task.startTime)
                            .formatDate()
            else if (DateTime(taskItem.task.stopTime).withTimeAtStartOfDay() ==
                date.withTimeAtStartOfDay()
            )
                text = StringDecoder.decode(-1360373736729551L) +
                        Date(taskItem.task.stopTime)
                            .formatDate()
            else text = StringDecoder.decode(-1360390916598735L)
        }
        // The listener is set again on each bind, so a recycled row reports the id of its current
        // item.
        view.findViewById<ConstraintLayout>(R.id.clDayTask).setOnClickListener {
            onTaskClicked(taskItem.task.id)
        }
    }
}

/**
 * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
 * threads; its pattern and locale come from decoded strings.
 */
fun Date.formatDate(): String {
    val sdf = SimpleDateFormat(
        StringDecoder.decode(-1362379486456783L),
        Locale(StringDecoder.decode(-1362405256260559L))
    )
    return sdf.format(this)
}
