/*
 * Scheduler flow fragment that gives its base flow class a layout, a nav host id and two
 * repository suppliers, and gets the repositories injected through the activity's component in
 * onCreate. Once the view exists, it inflates a second navigation graph and moves all of its
 * destinations into the host's existing graph.
 */
package com.quadatro.orgovik.features.scheduler

import android.os.Bundle
import android.view.View

import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped

import content.ContentRepository
import androidx.navigation.fragment.NavHostFragment
import strings.StringDecoder

class SchedulerFlowFragmentUnscopped : BaseFlowFragmentUnscopped() {

    lateinit var contentRepository: ContentRepository

    lateinit var dataRepository: DataRepository

    /**
     * Each access returns a new lambda that reads the lateinit field only when invoked, so
     * invoking it before onCreate's injection throws.
     */
    override val counterSupplier: () -> ContentRepository
        get() = { contentRepository }

    override val repositoryProvider: () -> DataRepository
        get() = { dataRepository }

    override val layoutId: Int
        get() = R.layout.fragment_flow_scheduler
    override val navHostId: Int
        get() = R.id.scheduler_host

    /**
     * Injection is skipped if the activity is not a MainActivity or has no component, which leaves
     * both lateinit fields unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.visitSchedulerFlowFragmentUnscopped(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The flow's own nav host (its view, which the activity lookup needs, comes later).
        val graph = (childFragmentManager.findFragmentById(R.id.scheduler_host) as NavHostFragment).navController
            .navInflater
            .inflate(R.navigation.nav)
        StringDecoder.decode(-1343451565583311L)
        // The host's controller must already have a graph set, or reading graph throws.
        val doneGraph = (childFragmentManager.findFragmentById(R.id.scheduler_host) as NavHostFragment).navController
            .graph
        // Moves every destination of the inflated graph into the host's current graph
        graph.iterator().apply {
            // Removing through the iterator clears each destination's parent before
            // addDestination, which rejects nodes that still belong to another graph, and avoids
            // changing the graph during iteration.
            while (this.hasNext()) {
                val to = this.next()
                this.remove()
                doneGraph.addDestination(to)
            }
        }

    }

}
