/*
 * Hosts the settings navigation flow inside the base flow fragment, giving it a nav host id, a
 * layout and lazy suppliers for the injected data and content repositories. While it is visible it
 * marks the shared sync state as paused, and it hides the sync button in its layout.
 */
package com.quadatro.orgovik.features.settings.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.quadatro.core.data.DataRepository
import com.quadatro.core.global.data.SyncStateRepository
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.BaseFlowFragmentUnscopped
import com.quadatro.orgovik.system.extensions.hide
import content.ContentRepository
import javax.inject.Inject

class FlowSettingsFragmentUnscopped : BaseFlowFragmentUnscopped() {
    override val navHostId = R.id.host_settings
    override val layoutId = R.layout.fragment_flow_settings

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * The getter returns a lambda that reads the field only when it is called, so injection must
     * have filled the lateinit field before the base class invokes the supplier, or the read
     * throws.
     */
    override val repositoryProvider: () -> DataRepository
        get() = { dataRepository }

    @Inject
    lateinit var contentRepository: ContentRepository
    override val counterSupplier: () -> ContentRepository
        get() = { contentRepository }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.fragmentVisitor?.visitFlowSettingsFragmentUnscopped(
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Inject
    lateinit var syncStateRepository: SyncStateRepository
    override fun onResume() {
        super.onResume()
        // Paused is set on every resume but cleared only in onStop, so it stays true through
        // onPause until the fragment is fully stopped.
        syncStateRepository.paused.value = true

    }

    override fun onStop() {
        super.onStop()
        syncStateRepository.paused.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.buttonSync).hide()
    }
}
