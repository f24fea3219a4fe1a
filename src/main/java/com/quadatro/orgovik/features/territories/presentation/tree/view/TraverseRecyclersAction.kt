/*
 * Wraps a RecyclerView callback as a View function that runs it only for RecyclerViews whose id is
 * not R.id.rvLines and ignores every other view.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R

private class TraverseRecyclersAction(private val action: (RecyclerView) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        when(view) {
            is RecyclerView -> if(view.id != R.id.rvLines) action(view)
        }
    }
}
