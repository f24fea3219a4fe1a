/*
 * Reacts to each navigation change inside the task flow fragment by adjusting the main activity's
 * top bar, the fragment's tab flags, its tabs and the settings button. The top bar is touched only
 * for the three list destinations and the task card. The card gets a compact bar only when the
 * previously recorded destination was an exit-poll screen. The new destination id is stored last,
 * so the next change compares against where the user just was. Any non-cancellation throwable is
 * reported and printed rather than propagated to the navigation controller.
 */
package com.quadatro.orgovik.features.main.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.test.viewtracker.api.Tracker
import strings.StringDecoder
import java.util.concurrent.CancellationException

class FlowTaskNavigationListener(
    private val fragment: FlowTaskFragmentUnscopped
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        try {
            when (destination.id) {
                // The update runs only when the hosting activity is a MainActivity whose topBar is
                // non-null; otherwise nothing happens for these destinations.
                R.id.calendarFragment, R.id.locationsFragment, R.id.taskListFragment -> {
                    (fragment.activity as? MainActivity)?.topBar?.let {
                        (fragment.activity as? MainActivity)?.updateTopBar(
                            false
                        ) {}
                    }

                }

                R.id.taskCardFragment -> {
                    // initialFragmentId still holds the previous destination here because it is
                    // overwritten at the end; e.g. going from exitPollFragment to the task card
                    // logs an event and yields true.
                    var forceCompact =
                        when (fragment.initialFragmentId) {
                            R.id.exitPollCardFragment, R.id.exitPollFragment -> {
                                Tracker.logEvent(
                                    StringDecoder.decode(-1954432138275791L),
                                    StringDecoder.decode(-1954475087948751L)
                                )
                                true
                            }

                            else -> {
                                false
                            }
                        }

                    (fragment.activity as? MainActivity)?.topBar?.let {
                        (fragment.activity as? MainActivity)?.updateTopBar(
                            forceCompact
                        ) {}
                    }
                }
            }

            // Eight per-tab flags read by updateTabs below, so they must be set before that call;
            // any destination not listed gets the default list with only the eighth flag at 0.
            fragment.tabVisibleStates = when (destination.id) {
                R.id.requestCardFragment -> listOf(1, 1, 1, 1, 1, 0, 1, 1)
                R.id.requestMembersFragment -> listOf(1, 1, 1, 0, 0, 1, 0, 0)

                R.id.voterPollCardFragment, R.id.voterPollFragment -> listOf(1, 1, 1, 1, 1, 0, 1, 0)
                R.id.votersTableFragment -> listOf(1, 1, 1, 1, 1, 0, 1, 0)
                R.id.voterFragment -> listOf(1, 1, 1, 1, 1, 1, 0, 0)

                else -> {
                    listOf(1, 1, 1, 1, 1, 1, 1, 0)

                }
            }

            // requireView throws when the fragment has no view; the catch below absorbs that.
            val btnSettings = fragment.requireView().findViewById<ImageView>(R.id.btnSettings)
            val visible =
                if (destination.id == R.id.locationsFragment) 1 else 0
            // The settings button is shown only on the locations destination and gone everywhere
            // else.
            btnSettings.visibility = if (visible == 0) View.GONE else View.VISIBLE

            fragment.updateTabs(destination.id)
            // Recorded after every other step so the task-card branch above sees the previous
            // destination on the next change.
            fragment.initialFragmentId = destination.id
        } catch (e: Throwable) {
            if(e !is CancellationException) {
                crash.CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }
}
