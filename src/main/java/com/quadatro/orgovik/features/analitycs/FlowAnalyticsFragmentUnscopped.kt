/*
 * Hosts the analytics flow on top of the base flow fragment, supplying its layout, its navigation
 * host id and lazy providers of two repositories. The repositories are injected by the activity's
 * component in onCreate, so the providers give usable values only after that call.
 */
package com.quadatro.orgovik.features.analitycs

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import javax.inject.Inject

class FlowAnalyticsFragmentUnscopped : BaseFlowFragmentUnscopped() {
    @Inject lateinit var dataRepository: DataRepository
    @Inject lateinit var contentRepository: ContentRepository

    /**
     * The provider reads the lateinit field only when the lambda is invoked, so calling it before
     * injection in onCreate throws UninitializedPropertyAccessException.
     */
    override val repositoryProvider : () -> DataRepository
        get() = { dataRepository }

    override val counterSupplier : () -> ContentRepository
        get() = { contentRepository }

    final override val layoutId: Int get() = R.layout.fragment_flow_analytics
    final override val navHostId get() = R.id.analytics_host

    /**
     * Injection happens only when the host is a MainActivity whose component is non-null;
     * otherwise both repositories stay uninitialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.component?.visitFlowAnalyticsFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
