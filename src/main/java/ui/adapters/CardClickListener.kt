/*
 * Sends a card click, chosen by adapterType, to one of three adapters with the stored position and
 * the card and icon views of the row holder. Type 0 targets PollCardAdapter, 1
 * ProblemCardListAdapter and any other value RollStoreAdapter; the holder must be a
 * BaseSimpleAdapter.ViewHolder for 0 and the default, or a ProblemCardListAdapter.CardViewHolder
 * for 1.
 */
package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.store.adapters.RollStoreAdapter
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.feature_problem.presentation.problemlist.view.adapters.ProblemCardListAdapter
import com.quadatro.orgovik.R

class CardClickListener : View.OnClickListener {
	override fun onClick(view: View) {
		when (this.adapterType) {
			// PollCardAdapter binds this listener with type 0; card and icon are looked up by
			// R.id.card and R.id.ivIcon on each click, and a mismatched cast throws
			// ClassCastException.
			0 -> run {
				(this.target as PollCardAdapter).onCardClick(
					this.position,
					(this.holder as BaseSimpleAdapter.ViewHolder).itemView.findViewById(
						R.id.card
					),
					(this.holder).itemView.findViewById(R.id.ivIcon)
				)
			}

			// This holder exposes card and icon as properties, so no view lookup is needed.
			1 -> {
				(this.target as ProblemCardListAdapter).onItemClick(
					this.position,
					(this.holder as ProblemCardListAdapter.CardViewHolder).card,
					(this.holder).icon
				)
			}

			else -> run {
				(this.target as RollStoreAdapter).onItemClick(
					this.position,
					(this.holder as BaseSimpleAdapter.ViewHolder).itemView.findViewById(
						R.id.card
					),
					(this.holder).itemView.findViewById(R.id.ivIcon)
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
