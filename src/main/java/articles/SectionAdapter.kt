package articles

import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/** The personal problem sections: a fixed list of five cards; a tap on one calls [onItemClick]. */
class SectionAdapter(val onItemClick: () -> Unit) : BaseSimpleAdapter<Int>() {

    init {
        items = (0..4).toList()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener { onItemClick() }
    }

    override fun getLayoutId() = R.layout.item_roll_event
}
