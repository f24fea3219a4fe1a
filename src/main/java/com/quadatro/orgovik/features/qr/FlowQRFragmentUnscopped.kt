/*
 * Flow fragment for the QR screens: gives its base class the layout, the nav host id and suppliers
 * of its injected repositories.
 */
package com.quadatro.orgovik.features.qr

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import javax.inject.Inject

class FlowQRFragmentUnscopped : BaseFlowFragmentUnscopped() {

    @Inject
    internal lateinit var dataRepository: DataRepository
    @Inject
    internal lateinit var contentRepository: ContentRepository

    /**
     * The lambdas read the fields only when invoked, so they work once onCreate has injected them;
     * if the activity is not a MainActivity with a component, nothing is injected and invoking
     * them throws for the unset lateinit fields.
     */
    override val counterSupplier: () -> ContentRepository get() {
        return { contentRepository }
    }

    override val repositoryProvider: () -> DataRepository get() {
        return { dataRepository }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.visitFlowQRFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val layoutId: Int get() {
        return R.layout.fragment_flow_qr
    }

    override val navHostId: Int get() {
        return R.id.qr_host
    }

}
