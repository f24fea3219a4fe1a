/*
 * Hosts the account flow. It gives BaseFlowFragment its layout and nav-host id, and builds an
 * AccountFlowPresenter from the scoped component of the hosting activity.
 */
package com.quadatro.feature_account.presentation

import account.AccountFlowPresenter
import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Objects

class FlowFragmentAccount : BaseFlowFragment<AccountFlowPresenter>() {

    override fun getLayoutId() = R.layout.fragment_flow_fragment_account

    override fun getNavGraphId() = R.id.host_account

    override fun createPresenter(): AccountFlowPresenter {
        // The activity must implement ScopedComponentProvider. Any other host fails at once with
        // an IllegalStateException carrying a decoded message, and a null scopedComponent makes
        // requireNonNull throw.
        val provider = activity!! as? ScopedComponentProvider
            ?: throw IllegalStateException(StringDecoder.decode(-158547398028239L))
        return AccountFlowPresenter(Objects.requireNonNull(provider.scopedComponent))
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass on a later message-loop turn. The view is looked up again
        // inside the lambda because it may be gone by then.
        view?.post { view?.requestLayout() }
    }
}
