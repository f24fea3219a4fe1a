/*
 * Hosts the content feature's navigation flow on top of BaseFlowFragmentUnscopped, supplying its
 * nav host, layout and two lambdas that read the injected repositories. The lambdas read the
 * lateinit fields only when invoked, so the base class must call them after injection. onCreate
 * reports this fragment to MainActivity's fragmentVisitor, and onViewCreated hides the sort button
 * and passes the filter button to AppUtils.hideSecondImage.
 */
package com.quadatro.orgovik.features.content

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.extensions.hide
import content.ContentRepository
import javax.inject.Inject

class FlowContentFragmentUnscopped: BaseFlowFragmentUnscopped(){
    @Inject
    lateinit var contentRepository: ContentRepository

    @Inject
    lateinit var dataRepository: DataRepository

    override val navHostId get() = R.id.content_host
    override val layoutId get() = R.layout.fragment_flow_content
    override val counterSupplier: () -> ContentRepository get()
            = { contentRepository }

    override val repositoryProvider: () -> DataRepository get()
            = { dataRepository }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() is the same view passed in, since onViewCreated runs after onCreateView
        // returned it.
        requireView().findViewById<ImageView>(R.id.btnContentSort).hide()
        val filter=requireView().findViewById<ImageView>(R.id.btnContentFilter)
        // The filter button is passed as both view arguments.
        AppUtils.hideSecondImage(-1550756752059343L, filter, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitFlowContentFragmentUnscopped(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
