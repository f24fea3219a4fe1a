/*
 * Per-child visitor that hands each RecyclerView to the wrapped action, skipping the one with id
 * rvLines and ignoring every other view.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R

class TraverseRecyclersAction(
	private val action: (RecyclerView) -> Unit
) : (View) -> Unit {
	override operator fun invoke(child: View) {
		// Only the given child is tested; its descendants are not visited here.
		if (child is RecyclerView && child.id != R.id.rvLines)
			action(child)
	}
}
