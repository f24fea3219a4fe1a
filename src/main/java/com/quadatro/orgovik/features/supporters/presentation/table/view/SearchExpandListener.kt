/*
 * Returns false for both expand and collapse of a menu action view, which under
 * MenuItem.OnActionExpandListener suppresses both actions.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view

import android.view.MenuItem

class SearchExpandListener : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return false
    }
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return false
    }
}
