/*
 * Hosts the store flow. It supplies the flow's layout and the id of its nested navigation host,
 * and builds a StoreContextHolder as the presenter from the hosting activity's scoped component.
 */
package com.quadatro.feature_store.presentation

import appcontext.AppContextHolder
import com.quadatro.core.DI.ScopedComponentProvider
import com.quadatro.core.system.base.BaseFlowFragment
import com.quadatro.orgovik.R
import storecontext.StoreContextHolder
import strings.StringDecoder

class FlowFragmentStore :
    BaseFlowFragment<AppContextHolder>() {

    companion object {
        const val UNSET = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_flow_store
    override fun getNavGraphId(): Int = R.id.host_store
    override fun createPresenter(): AppContextHolder =
        activity!!.let {
            if (it !is ScopedComponentProvider) error(StringDecoder.decode(-158547398028239L))
            StoreContextHolder(it.scopedComponent, null)
        }

    override fun onResume() {
        super.onResume()
        // Posting runs the controller on the UI thread after the work already queued, and nothing
        // is posted when the view is null.
        view?.post(ChildNavigationController(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
