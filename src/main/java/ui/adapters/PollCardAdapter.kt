/*
 * Int list adapter on item_poll_card whose bind attaches a type 0 CardClickListener to each card,
 * so clicks reach onCardClick with position, card and icon; the !! throws if the layout lacks
 * R.id.card.
 */
package ui.adapters

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

class PollCardAdapter(
	val onCardClick: (Int, CardView, ImageView) -> Unit,
) : BaseSimpleAdapter<Int>()
{
	/** The layout id. */
	override fun getLayoutId(): Int = R.layout.item_poll_card

	override fun onBindViewHolder(holder: BaseSimpleAdapter.ViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		holder.itemView.findViewById<CardView>(R.id.card)!!.setOnClickListener(
			CardClickListener(
				this,
				position,
				holder,
				0
			)
		)
	}
}
