/*
 * Supplies a base flow fragment with its layout, nav host id and two repository providers, which
 * are filled by field injection from the hosting MainActivity's component in onCreate.
 */
package com.quadatro.orgovik.features.ware

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository
import javax.inject.Inject

internal class FlowWareFragmentUnscopped() : BaseFlowFragmentUnscopped(){

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var contentRepository: ContentRepository

    override val layoutId: Int get() {
        return R.layout.fragment_flow_ware
    }

    override val navHostId: Int get() {
        return R.id.ware_host
    }

    /**
     * The lambda reads dataRepository only when invoked, so invoking it before the injection in
     * onCreate throws UninitializedPropertyAccessException; the same holds for counterSupplier.
     */
    override val repositoryProvider: () -> DataRepository
        get() = { dataRepository }

    override val counterSupplier: () -> ContentRepository
        get() = { contentRepository }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies come from the hosting activity's component, if there is one
        (activity as? MainActivity)?.component?.visitFlowWareFragmentUnscopped(this)
    }
}
