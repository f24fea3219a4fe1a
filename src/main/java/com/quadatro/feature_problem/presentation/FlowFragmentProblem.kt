/*
 * Hosts the problem feature's navigation flow by giving the base class a layout and a navigation
 * host id. createPresenter builds a ProblemPresenter from the scoped component of the hosting
 * activity. On every resume, a DelayedActionTask is posted to the view's message queue.
 */
package com.quadatro.feature_problem.presentation

import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R

import appcontext.AppContextHolder

import problem.ProblemPresenter

import strings.StringDecoder

import tasks.DelayedActionTask

import java.util.Objects

class FlowFragmentProblem : BaseFlowFragment<AppContextHolder>() {

    override fun getLayoutId(): Int = R.layout.fragment_flow_problem
    override fun getNavGraphId(): Int = R.id.host_problem

    override fun createPresenter(): AppContextHolder {
        val currentActivity = activity!!
        StringDecoder.decode(-32876654947279L)
        StringDecoder.decode(-158508743322575L)
        // Any host activity that does not implement ScopedComponentProvider fails at once, before
        // a presenter is built without its dependencies.
        if (currentActivity !is ScopedComponentProvider) {
            throw IllegalStateException(StringDecoder.decode(-158547398028239L))
        }
        val dependencies = currentActivity.scopedComponent
        Objects.requireNonNull(dependencies)
        return ProblemPresenter(dependencies, null)
    }

    override fun onResume() {
        super.onResume()
        // When the fragment has no view, view is null and nothing is posted.
        view?.post(DelayedActionTask(this, 3))
    }
}
