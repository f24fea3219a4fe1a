/*
 * Applies a colour picked from the popup list to the event card. The colour value and its key go
 * into the view model's event, the colour button is tinted to match, and the popup closes. The
 * list position is used directly as the index into colorSource.colors.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListPopupWindow
import colors.ColorSource
import com.quadatro.orgovik.R

class ColorItemClickListener(
        private val colorSource: ColorSource,
        private val fragment: EventCardFragment,
        private val popup: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // A position outside the colour list gives null, so the click is ignored and the popup
        // stays open.
        val item = colorSource.colors.getOrNull(position)
        item?.let {

            fragment.viewModel.event?.color = it.color
            fragment.viewModel.event?.colorKey = it.key
            fragment.requireView().findViewById<ImageView>(R.id.btnColor)
                    .imageTintList = ColorStateList.valueOf(it.color)
            popup.dismiss()
        }
    }
}
