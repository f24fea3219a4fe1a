/*
 * A flow fragment for polls that supplies its layout and nested navigation host id and builds its
 * presenter as a FragmentRouter over the hosting activity's scoped component.
 */
package com.quadatro.feature_polls.presentation

import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R
import strings.StringDecoder
import appcontext.AppContextHolder
import app.router.FragmentRouter
import java.util.Objects

class FlowFragmentPolls : BaseFlowFragment<AppContextHolder>() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flow_polls
    }

    override fun getNavGraphId(): Int {
        return R.id.host_polls
    }

    /**
     * Fails with an exception if the fragment has no activity, or if the activity is not a
     * ScopedComponentProvider. A null scopedComponent fails in requireNonNull.
     */
    override fun createPresenter(): AppContextHolder =
            FragmentRouter(Objects.requireNonNull((activity!! as? ScopedComponentProvider ?: throw IllegalStateException(StringDecoder.decode(-158547398028239L))).scopedComponent), null)

    override fun onResume() {
        super.onResume()
        view?.post {
        }
    }
}
