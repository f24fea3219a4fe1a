package com.quadatro.feature_media.data

import com.quadatro.core.system.base.baseAdapter.DiffItem
import java.io.Serializable

interface MediaItem : DiffItem, Serializable {
    override val listId: String

    // Runs the base payload calculation but never reports a partial change.
    override fun calculatePayload(other: DiffItem): Any? {
        super.calculatePayload(other)
        // Whatever the base call returned is discarded; null is always reported instead.
        return null
    }
}
