/*
 * Hosts the territories navigation flow in a base flow fragment by supplying its nav host id, its
 * layout and two injected repositories. The repositories are exposed through lambdas that read the
 * lateinit fields only when invoked. Calling those lambdas before the fields are set throws
 * instead of returning null.
 */
package com.quadatro.orgovik.features.territories

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import javax.inject.Inject

class FlowTerritoriesFragmentUnscopped : BaseFlowFragmentUnscopped() {

    @Inject
    lateinit var dataRepository: DataRepository
    @Inject
    lateinit var contentRepository: ContentRepository

    override val navHostId get() = R.id.territories_host
    override val layoutId get() = R.layout.fragment_flow_territories

    override val repositoryProvider: () -> DataRepository?
            get() = { dataRepository }

    override val counterSupplier: () -> ContentRepository?
            get() = { contentRepository }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.components?.visitFlowTerritoriesFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
