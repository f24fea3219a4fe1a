/*
 * Hosts the events navigation graph and builds its presenter, an EventsComponent, from the scoped
 * component of the host activity. The activity must implement ScopedComponentProvider, or
 * presenter creation fails with IllegalStateException.
 */
package com.quadatro.feature_events.presentation

import appcontext.AppContextHolder
import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R
import eventsdi.EventsComponent
import strings.StringDecoder
import java.util.Objects

class FlowFragmentEvents : BaseFlowFragment<AppContextHolder>() {

    override fun getLayoutId(): Int = R.layout.fragment_flow_events

    override fun getNavGraphId(): Int = R.id.host_events

    override fun createPresenter(): AppContextHolder {
        // Requires the fragment to be attached; the !! throws otherwise.
        val hostActivity = activity!!
        if (hostActivity !is ScopedComponentProvider) {
            throw IllegalStateException(StringDecoder.decode(-158547398028239L))
        }
        val component = hostActivity.getScopedComponent()
        Objects.requireNonNull(component)
        return EventsComponent(component, null)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the relayout until the current main-thread work is done. If there is no
        // view yet, nothing is posted.
        view?.post(::runPresenterPostRunnableEvents)
    }

    private fun runPresenterPostRunnableEvents() {
        view?.requestLayout()
    }
}
