/*
 * Wraps an action so that it runs only on RecyclerViews other than the one with id rvLines, which
 * suits a callback applied to each view during a traversal.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R

internal class TraverseRecyclersAction(
    private val action: (RecyclerView) -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Если это RecyclerView
        if (view is RecyclerView && view.id != R.id.rvLines) {
            action(view)
        }
    }
}
