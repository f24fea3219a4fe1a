/*
 * Sends a card click to one of three adapters chosen by adapterType, with the stored position and
 * views from the row holder. Type 0 calls RollPollAdapter's onCardClick with card and ivIcon found
 * in a BaseSimpleAdapter.ViewHolder, 1 calls ProblemCardListAdapter's onItemClick with its
 * CardViewHolder's card and icon, and any other value calls ProblemRollListAdapter's onItemClick
 * with the RollViewHolder's card, title and icon.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemCardListAdapter
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemRollListAdapter
import com.quadatro.orgovik.R

class ProblemListClickListener : View.OnClickListener {
	override fun onClick(view: View) {
		// RollPollAdapter binds each card with type 0; a target or holder that doesn't match the
		// type throws ClassCastException on click.
		when (this.adapterType) {
			0 -> run {
				(this.target as RollPollAdapter).onCardClick(
					this.position,
					(this.holder as BaseSimpleAdapter.ViewHolder).itemView.findViewById(R.id.card),
					(this.holder).itemView.findViewById(R.id.ivIcon)
				)
			}

			1 -> run {
				(this.target as ProblemCardListAdapter).onItemClick(
					this.position,
					(this.holder as ProblemCardListAdapter.CardViewHolder).card,
					(this.holder).icon
				)
			}

			else -> run {
				(this.target as ProblemRollListAdapter).onItemClick(
					this.position,
					(this.holder as ProblemRollListAdapter.RollViewHolder).card,
					(this.holder).title,
					(this.holder).icon
				)
			}
		}
	}

	/** The target. */
	val target: RecyclerView.Adapter<*>
	/** The position. */
	val position: Int
	/** The holder. */
	val holder: RecyclerView.ViewHolder
	/** Selects which adapter callback the click invokes. */
	val adapterType: Int

	/**
	 * Card click listener.
	 *
	 */
	constructor(
		target: RecyclerView.Adapter<*>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		adapterType: Int
	) {
		this.target = target
		this.position = position
		this.holder = holder
		this.adapterType = adapterType
	}

}
