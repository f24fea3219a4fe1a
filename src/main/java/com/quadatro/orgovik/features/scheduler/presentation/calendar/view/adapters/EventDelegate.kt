/*
 * Builds a list adapter delegate that binds one EventListItem into a day-card row. On each bind it
 * sets the done checkbox and title styling from the event's state, and fills the name, calendar
 * and time texts. It also wires the click, check and long-press callbacks to the bound event. The
 * time text depends on whether the event starts or ends on the day parsed from the owner's label.
 */
package com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.EventListItem
import com.google.android.material.checkbox.MaterialCheckBox
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import strings.StringDecoder
import java.util.Date

fun eventDelegate(onClick: (e: Event) -> Unit,
                  onCheck: (e: Event, isChecked: Boolean) -> Unit,
                  onDelete: (e: Event) -> Unit
) = adapterDelegateLayoutContainer<EventListItem, DiffItem>(R.layout.li_day_card_google_item) {
    bind { list ->
        val todayDate = DateTime.parse(item.owner.label, DateTimeFormat.forPattern(StringDecoder.decode(-1360558420323279L)))

        if (!item.event.isEditable) itemView.findViewById<MaterialCheckBox>(R.id.cbDone).hide() else itemView.findViewById<MaterialCheckBox>(R.id.cbDone).show()
        itemView.findViewById<MaterialCheckBox>(R.id.cbDone).isChecked = item.event.isDone

        if (item.event.isDone) {
            itemView.findViewById<TextView>(R.id.tvName).paintFlags = itemView.findViewById<TextView>(R.id.tvName).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.findViewById<TextView>(R.id.tvName).setTextColor(getColor(R.color.secondary_text))

        } else {
            // Clearing with inv() removes only the strike-through bit, so a recycled row from a
            // done event loses it while other paint flags stay.
            itemView.findViewById<TextView>(R.id.tvName).paintFlags = itemView.findViewById<TextView>(R.id.tvName).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            itemView.findViewById<TextView>(R.id.tvName).setTextColor(getColor(R.color.primary_text))
        }

        itemView.findViewById<MaterialCheckBox>(R.id.cbDone).setOnCheckedChangeListener { buttonView, isChecked ->
            onCheck.invoke(item.event, isChecked)
        }

        itemView.findViewById<TextView>(R.id.tvName).text = item.event.title
        itemView.findViewById<TextView>(R.id.tvCreator).text = item.event.calendarName
        // Five cases in order: all-day; start and end both on the label's day (shows both times);
        // only start that day; only end that day; otherwise a fixed text. For example, an event
        // from 23:00 the previous day to 01:00 on the label's day shows only its end time.
        itemView.findViewById<TextView>(R.id.tvTime).text =
            if (item.event.allDay) StringDecoder.decode(-1360734513982415L)
            else if (DateTime(item.event.startMs).withTimeAtStartOfDay() == todayDate.withTimeAtStartOfDay() &&
                DateTime(item.event.endMs).withTimeAtStartOfDay() == todayDate.withTimeAtStartOfDay())
                StringDecoder.decode(-1360777463655375L) + formatDate(Date(item.event.startMs)) + StringDecoder.decode(-1360790348557263L) + formatDate(Date(item.event.endMs))
            else if (DateTime(item.event.startMs).withTimeAtStartOfDay() == todayDate.withTimeAtStartOfDay()) StringDecoder.decode(-1360811823393743L) + formatDate(Date(item.event.startMs))
            else if (DateTime(item.event.endMs).withTimeAtStartOfDay() == todayDate.withTimeAtStartOfDay()) StringDecoder.decode(-1360824708295631L) + formatDate(Date(item.event.endMs))
            else StringDecoder.decode(-1360841888164815L)

        itemView.findViewById<ConstraintLayout>(R.id.clDayTask).setOnClickListener {
            onClick.invoke(item.event)
        }

        // Returning true consumes the long press, so no click follows it.
        if (item.event.isEditable) {
            itemView.findViewById<ConstraintLayout>(R.id.clDayTask).setOnLongClickListener {
                onDelete.invoke(item.event)
                true
            }
        } else {
            // Clearing the listener stops a recycled row from a previous editable event from
            // calling onDelete.
            itemView.findViewById<ConstraintLayout>(R.id.clDayTask).setOnLongClickListener(null)
        }

        // The divider is tinted with the event's color int.
        itemView.findViewById<ImageView>(R.id.ivDivider).imageTintList = ColorStateList.valueOf(item.event.color)
    }
}
