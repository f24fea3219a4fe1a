package com.quadatro.orgovik.features.scheduler.presentation.calendar.view

import android.view.MenuItem

class ActionViewExpandListener : MenuItem.OnActionExpandListener {

    /**
     * Returning false from either callback stops the item's action view from expanding or
     * collapsing.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = false

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = false

}
