/*
 * Sets up the user section's navigation flow on top of BaseFlowFragmentUnscopped, which receives
 * the layout id, the nav host id and two lambdas that read the injected DataRepository and
 * ContentRepository. On creation the fragment passes itself to the host's fragmentVisitor, but
 * only when the host is a MainActivity and that visitor is non-null.
 */
package com.quadatro.orgovik.features.user

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import javax.inject.Inject

class FlowUserFragmentUnscopped
    : BaseFlowFragmentUnscopped() {

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var contentRepository: ContentRepository

    // The lateinit field is read only when the base class calls the lambda, so a call made before
    // injection throws UninitializedPropertyAccessException.
    override val repositoryProvider: () -> DataRepository get() {
        return { dataRepository }
    }

    override val counterSupplier: () -> ContentRepository get() {
        return { contentRepository }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.fragmentVisitor?.visitFlowUserFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val layoutId: Int get() {
        return R.layout.fragment_flow_user
    }

    override val navHostId: Int get() {
        return R.id.user_host
    }
}
