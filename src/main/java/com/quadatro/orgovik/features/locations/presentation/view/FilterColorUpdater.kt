/*
 * Tints the filter button on the task screen two fragment levels up with the accent color while
 * any filter other than ALL is active, and removes the tint for ALL.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilter
import com.quadatro.orgovik.features.locations.presentation.viewmodel.FlatFilterType
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped

internal suspend fun LocationsFragment.applyFilterColor(filter: FlatFilter) {
    if(filter.type!= FlatFilterType.ALL) {
        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.requireView()?.findViewById<ImageView>(
            R.id.btnFilter)?.apply {
                // SRC_ATOP draws the accent only over the icon's opaque pixels, so the icon keeps
                // its shape.
                drawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.accent), PorterDuff.Mode.SRC_ATOP
                )
            }
    }
    else {
        (parentFragment?.parentFragment as? FlowTaskFragmentUnscopped)?.requireView()?.findViewById<ImageView>(
            R.id.btnFilter)?.apply {
                drawable.colorFilter=null
            }
    }
}
