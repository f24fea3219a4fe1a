/*
 * Toggles the clicked field's check mark and rewrites the fields text with the titles of every
 * checked item.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.iterator
import com.quadatro.orgovik.R

class FieldsMenuListener(val menu:PopupMenu, val fragment: ReportFragment) :PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(clickedItem: MenuItem): Boolean {
        // The toggle runs before the loop, so the loop counts the clicked item's new state.
        clickedItem.isChecked = !clickedItem.isChecked

        val cfields = mutableListOf<MenuItem>()
        for (item in menu.menu) {
            if (item.isChecked) cfields.add(item)
        }
        // The default separator is ", ". If A and C are checked, the field shows "A, C". If
        // nothing is checked, it is emptied.
        fragment.requireView().findViewById<TextView>(R.id.etFields).setText(cfields.joinToString { it.title.toString() })
        // The item gets a placeholder action view and a listener that refuses expand and collapse.
        clickedItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        clickedItem.actionView = View(fragment.context)
        clickedItem.setOnActionExpandListener(ActionExpandListener())

        return false
    }
}
