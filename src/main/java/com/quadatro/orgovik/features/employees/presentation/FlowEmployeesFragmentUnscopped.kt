/*
 * Supplies a nav host id and a layout id to BaseFlowFragmentUnscopped. It exposes its two lateinit
 * repositories through null-safe providers. On creation it passes itself to the hosting activity's
 * fragmentVisitor when that activity is a MainActivity.
 */
package com.quadatro.orgovik.features.employees.presentation

import android.os.Bundle
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import content.ContentRepository

class FlowEmployeesFragmentUnscopped() : BaseFlowFragmentUnscopped() {
    /**
     * Each read returns a lambda that checks initialization when it is invoked, so it yields null
     * until the field is assigned and the current value afterward.
     */
    override val repositoryProvider: () -> DataRepository?
        get() = { if (::dataRepository.isInitialized) dataRepository else null }
    override val counterSupplier: () -> ContentRepository?
        get() = { if (::contentRepository.isInitialized) contentRepository else null }

    override val navHostId: Int
        get() = R.id.employees_host
    override val layoutId: Int
        get() = R.layout.fragment_flow_employees
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.fragmentVisitor?.visitFlowEmployeesFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These are internal so other code in the module can assign them; until then both providers
     * return null.
     */
    internal lateinit var dataRepository: DataRepository
    internal lateinit var contentRepository: ContentRepository
}
