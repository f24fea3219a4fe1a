/*
 * Returns false from both callbacks, so the menu item's action view is not allowed to expand or
 * collapse.
 */
package com.quadatro.orgovik.features.analitycs.presentation.report.view

import android.view.MenuItem

class ActionExpandListener : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return false
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return false
    }

}
