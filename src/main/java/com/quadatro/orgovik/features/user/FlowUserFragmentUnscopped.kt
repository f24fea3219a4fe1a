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

    // The lambda reads the lateinit field only when invoked, so calling it before injection throws
    // UninitializedPropertyAccessException.
    override fun getRepositoryProvider(): () -> DataRepository {
        return { dataRepository }
    }

    override fun getCounterSupplier(): () -> ContentRepository {
        return { contentRepository }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.fragmentVisitor?.visitFlowUserFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flow_user
    }

    override fun getNavGraphId(): Int {
        return R.id.user_host
    }
}
