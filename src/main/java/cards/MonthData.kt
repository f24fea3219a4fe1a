package cards

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/** The event pager's cards: a tap on a card hands its position, card and image to [onCardClick]. */
class MonthData(val onCardClick: (Int, CardView, ImageView) -> Unit) : BaseSimpleAdapter<Int>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
            onCardClick(position, holder.itemView.findViewById(R.id.card), holder.itemView.findViewById(R.id.missionImage))
        }
    }

    override fun getLayoutId() = R.layout.item_card_event
}
