/*
 * Builds the month header row, which shows the item's preformatted label in uppercase.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.adapters

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import java.util.Locale
import app.calendar.DateListItem

fun monthItemDelegate() =
    adapterDelegateLayoutContainer<DateListItem, DiffItem>(R.layout.li_todo_month_item) {
        bind {
            // Uppercasing uses the device's default locale, so letter case follows that locale's
            // rules.
            itemView.findViewById<TextView>(R.id.tvMonth).text = item.formatted.uppercase(Locale.getDefault())
        }
    }
