/*
 * Sets the flat grid's top and bottom margins inside a bottom sheet after a layout pass has given
 * the title and legend their measured heights. It reads those heights, copies the content
 * ConstraintLayout's constraints into a ConstraintSet, changes the two margins and writes the set
 * back.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.system.extensions.dpToPx
import com.quadatro.orgovik.R

class BottomSheetLayoutListener(

	private val sheet: BottomSheetDialog,
	private val context: Context
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing itself first makes this a one-shot adjustment, because applying the new margins
		// changes layout and could otherwise call this listener again.
		v.removeOnLayoutChangeListener(this)
		// clone keeps every other constraint, so only the two margins differ after applyTo. The !!
		// lookups throw if the sheet has no title or legend view. For example, a title 60 px tall
		// gives a top margin of 60 + dpToPx(32).
		ConstraintSet().apply {
			clone(sheet.findViewById<ConstraintLayout>(R.id.content))
			// anchor 3 is the top edge: keep the grid below the title
			setMargin(
				R.id.rvFlatGrid, 3,
				sheet.findViewById<TextView>(R.id.tvTitle)!!.height + context.dpToPx(32)
			)
			// anchor 4 is the bottom edge: keep the grid above the legend
			setMargin(
				R.id.rvFlatGrid, 4,
				sheet.findViewById<LinearLayout>(R.id.llLegend)!!.height
			)
			applyTo(sheet.findViewById<ConstraintLayout>(R.id.content))
		}
	}
}
