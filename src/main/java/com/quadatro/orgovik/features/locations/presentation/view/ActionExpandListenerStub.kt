/*
 * Returns false from both menu action callbacks, so Android keeps the action view from expanding
 * and from collapsing.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.view.MenuItem

class ActionExpandListenerStub : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = false
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = false
}
