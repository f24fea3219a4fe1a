/*
 * Updates navigation-dependent UI for three hosts from one NavController destination listener,
 * picked by mode: 0 highlights drawer menu items in MainActivity, 1 rebuilds the step tab strip of
 * the request flow, and any other value recolors and rewires the supporters flow tab buttons. The
 * NavController calls onDestinationChanged on each navigation, and target is cast to the host type
 * for its mode, so a mismatched pair throws ClassCastException. The listener keeps no state of its
 * own; tab lists, visibility flags and colors are read from and written to the host fragment.
 */
package com.quadatro.orgovik

import android.os.Bundle
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.quadatro.core.system.base.ClickHandler
import com.quadatro.core.system.base.ScreenClickListener
import com.quadatro.core.system.dialogs.ActionClickListener
import com.quadatro.feature_problem.presentation.problemcard.view.ViewClickDispatcher
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.features.supporters.FlowSupportersFragmentUnscopped
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show

import app.actions.ActionRunnable
import strings.StringDecoder

class NavDestinationListener(@JvmField val target: Any, @JvmField val mode: Int) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                // With no navigation view the listener does nothing for this destination.
                val menu = activity.navigationView?.menu ?: return
                // An item is selected when the current destination or one of its parents has its id
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    var current: NavDestination = destination
                    // Walks up from the destination through its parent graphs; break stops at the
                    // root, where current keeps the root's id. For a destination inside graph G,
                    // an item with id G is selected; an item whose id is nowhere on the chain ends
                    // at the root and is deselected.
                    while (current.id != item.itemId) {
                        current = current.parent ?: break
                    }
                    // Every menu item needs an action view containing itemContainer; the selected
                    // state is written on every pass, so earlier selections are cleared.
                    item.actionView.findViewById<ConstraintLayout>(R.id.itemContainer).isSelected =
                        current.id == item.itemId
                }
            }
            1 -> {
                val fragment = target as FlowRequestsFragmentUnscopped
                val destinationId = destination.id
                // requestCardFragment counts as a request step only when a bundle is present and
                // carries the decoded flag as true; a null bundle or a missing flag means false.
                val isRequestStep = destinationId == R.id.requestStepFragment ||
                    (destinationId == R.id.requestCardFragment && bundle != null &&
                        bundle.getBoolean(StringDecoder.decode(-1612230618966991L)))
                // 1 marks a tab as visible, 0 as hidden
                if (isRequestStep) {
                    // The two layouts differ only in the last two tabs: a request step shows the
                    // fourth tab and hides the third, any other destination the reverse.
                    fragment.tabVisibility = listOf(1, 1, 0, 1)
                } else {
                    fragment.tabVisibility = listOf(1, 1, 1, 0)
                }
                val currentDestinationId = destination.id
                // Id of the first tab whose destination collection holds the current destination,
                // or null when none does.
                val currentTabId = fragment.tabDestinations.toList()
                    .firstOrNull { it.second.contains(currentDestinationId) }?.first
                // Tabs marked 0 are hidden here as a side effect; the kept tabs are shown or
                // hidden below by position. tabVisibility needs an entry for every tab, index for
                // index.
                val visibleTabs = fragment.tabs.toList().filterIndexed { index, tab ->
                    val visible = fragment.tabVisibility[index] == 1
                    if (!visible) {
                        tab.hide()
                    }
                    visible
                }
                // With tabs A, B, C, D and visibility 1, 1, 0, 1 the visible list is A, B, D; if
                // the destination belongs to B, A is passed, B current and D next.
                if (visibleTabs.isNotEmpty()) {
                    // -1 when no visible tab matches, for example when currentTabId is null; then
                    // no tab is before or at the current one, nextIndex is 0, so the first visible
                    // tab is shown as next and the rest are hidden.
                    val currentIndex = visibleTabs.indexOfFirst { it.id == currentTabId }
                    // Earlier tabs lead back, the next one leads forward, later ones are hidden
                    visibleTabs.forEachIndexed { index, tab ->
                        if (index < currentIndex) {
                            tab.show()
                            (tab.children.firstOrNull { it is TextView } as? TextView)
                                ?.setTextColor(fragment.passedTabColor)
                            tab.setOnClickListener(ViewClickDispatcher(fragment, tab, 3))
                        } else if (index == currentIndex) {
                            tab.show()
                            // The scroll target is the tab after the current one, or the current
                            // tab when it is last; it goes to a runnable posted on the hsv scroll
                            // view 200 ms later, and nothing is posted when that view is absent.
                            val scrollTarget = visibleTabs.getOrNull(index + 1) ?: tab
                            val scrollView = fragment.`_$_findCachedViewById`(R.id.hsv) as HorizontalScrollView?
                            scrollView?.postDelayed(ActionRunnable(fragment, scrollTarget, 5), 200L)
                            (tab.children.firstOrNull { it is TextView } as? TextView)
                                ?.setTextColor(fragment.currentTabColor)
                            // Tapping the current tab does nothing.
                            tab.setOnClickListener(null)
                        } else {
                            val nextIndex = currentIndex + 1
                            if (index == nextIndex) {
                                tab.show()
                                (tab.children.firstOrNull { it is TextView } as? TextView)
                                    ?.setTextColor(fragment.nextTabColor)
                                tab.setOnClickListener(ScreenClickListener(fragment, 16))
                            } else if (index > nextIndex) {
                                // Tabs more than one step ahead stay hidden, so forward steps are
                                // revealed one at a time.
                                tab.hide()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 or 1 lands here. The views are read through non-null
                // casts, so this branch must run while the fragment's view exists; destinations
                // other than the three below leave the buttons as they were.
                val fragment = target as FlowSupportersFragmentUnscopped
                when (destination.id) {
                    // Referent table: all three table buttons are hidden, the referent list tab is
                    // colored active and the other two inactive, and no tab responds to clicks.
                    R.id.referentTableFragment -> {
                        (fragment.`_$_findCachedViewById`(R.id.btnTableSettings) as ImageView).hide()
                        (fragment.`_$_findCachedViewById`(R.id.btnTableFilter) as ImageView).hide()
                        (fragment.`_$_findCachedViewById`(R.id.btnTableSort) as ImageView).hide()
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToReferentList)
                            .setTextColor(fragment.activeTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterList)
                            .setTextColor(fragment.inactiveTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterCard)
                            .setTextColor(fragment.inactiveTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .setOnClickListener(null)
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .setOnClickListener(null)
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .setOnClickListener(null)
                    }
                    // Supporter cards: the table buttons keep whatever the previous destination
                    // set; the two list tabs are colored done and lead back, while the card tab is
                    // active and inert.
                    R.id.supCardsFragment -> {
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToReferentList)
                            .setTextColor(fragment.doneTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterList)
                            .setTextColor(fragment.doneTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterCard)
                            .setTextColor(fragment.activeTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .setOnClickListener(ScreenClickListener(fragment, 21))
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .setOnClickListener(ClickHandler(fragment, 22))
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .setOnClickListener(null)
                    }
                    // Supporter table: only the settings button is shown; the referent list tab is
                    // done and leads back, the voter list tab is active, and the card tab is
                    // inactive and inert.
                    R.id.supTableFragment -> {
                        (fragment.`_$_findCachedViewById`(R.id.btnTableSettings) as ImageView).show()
                        (fragment.`_$_findCachedViewById`(R.id.btnTableFilter) as ImageView).hide()
                        (fragment.`_$_findCachedViewById`(R.id.btnTableSort) as ImageView).hide()
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToReferentList)
                            .setTextColor(fragment.doneTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterList)
                            .setTextColor(fragment.activeTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .findViewById<TextView>(R.id.textViewToVoterCard)
                            .setTextColor(fragment.inactiveTabColor())
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToReferentList) as LinearLayout)
                            .setOnClickListener(ActionClickListener(fragment, 25))
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterList) as LinearLayout)
                            .setOnClickListener(null)
                        (fragment.`_$_findCachedViewById`(R.id.tabButtonToVoterCard) as LinearLayout)
                            .setOnClickListener(null)
                    }
                }
            }
        }
    }

}
