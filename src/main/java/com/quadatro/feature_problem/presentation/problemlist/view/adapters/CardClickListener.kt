/*
 * Forwards a tap to the adapter's onItemClick with the position fixed at creation and the holder's
 * card and icon views.
 */
package com.quadatro.feature_problem.presentation.problemlist.view.adapters

import android.view.View

class CardClickListener(
    private val adapter: ProblemCardListAdapter,
    private val position: Int,
    private val holder: ProblemCardListAdapter.CardViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(position, holder.card, holder.icon)
    }
}
