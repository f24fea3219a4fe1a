/*
 * Builds the list-row renderer for one event: each bind resets the swipe layout, enables or locks
 * the checkbox and swipe by whether the event is editable, styles the title by its done state,
 * fills the text fields and tints the divider. The click, check and delete callbacks are attached
 * again on every bind, so they always receive the event currently shown in a recycled row.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.calendar.models.Event
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.presentation.calendar.view.adapters.formatDate
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.uikit.swipeReveal.SwipeRevealLayout
import java.util.Date
import strings.StringDecoder
import app.calendar.EventListItem2

fun eventItemDelegate(onClick: (Event) -> Unit, onCheck: (Event, Boolean) -> Unit, onDelete: (Event) -> Unit) =
    adapterDelegateLayoutContainer<EventListItem2, DiffItem>(R.layout.li_google_event_item) {
        bind {
            itemView.findViewById<SwipeRevealLayout>(R.id.swipeReveal).let {
                // Closing without animation keeps a recycled row that was left swiped open from
                // showing its delete button for a different event.
                it.close(false)

                // Read-only events can't be checked off or swiped open
                if (!item.event.isEditable) {
                    itemView.findViewById<MaterialCheckBox>(R.id.cbDone).hide()
                    // Locking the drag keeps the delete button behind the swipe out of reach.
                    itemView.findViewById<SwipeRevealLayout>(R.id.swipeReveal).setLockDrag(true)
                } else {
                    itemView.findViewById<MaterialCheckBox>(R.id.cbDone).show()
                    itemView.findViewById<SwipeRevealLayout>(R.id.swipeReveal).setLockDrag(false)
                }
            }
            itemView.findViewById<MaterialCheckBox>(R.id.cbDone).let {
                // The listener is cleared before `isChecked` is assigned; otherwise setting the
                // stored state would fire `onCheck` as if the user had toggled it.
                it.setOnCheckedChangeListener(null)
                it.isChecked = item.event.isDone
                if (item.event.isDone) {
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        // OR adds only the strike-through bit and keeps the other paint flags; the
                        // else branch clears just that bit with AND of its inverse, since recycled
                        // views may still carry it.
                        it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        itemView.findViewById<TextView>(R.id.tvName).setTextColor(getColor(R.color.secondary_text))
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvName).let {
                        it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        itemView.findViewById<TextView>(R.id.tvName).setTextColor(getColor(R.color.primary_text))

                    }
                }
                it.setOnCheckedChangeListener { _, isChecked -> onCheck(item.event, isChecked) }
            }

            itemView.findViewById<TextView>(R.id.tvName).text = item.event.title
            itemView.findViewById<TextView>(R.id.tvCreator).text = item.event.calendarName
            // The time text is a decoded string, the formatted start, another decoded string, then
            // the formatted end.
            itemView.findViewById<TextView>(R.id.tvTime).text =
                "${StringDecoder.decode(-1374654502988751L)}${Date(item.event.startMs).formatDate()}${StringDecoder.decode(-1374667387890639L)}${Date(item.event.endMs).formatDate()}"
            itemView.findViewById<ConstraintLayout>(R.id.clDayTask).setOnClickListener { onClick(item.event) }
            itemView.findViewById<ConstraintLayout>(R.id.btnDelete).setOnClickListener { onDelete(item.event) }
            // The divider takes the event's color as a single-color tint list.
            itemView.findViewById<ImageView>(R.id.ivDivider).imageTintList = ColorStateList.valueOf(item.event.color)
        }
    }
