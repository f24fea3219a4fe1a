package kd

import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter
import com.quadatro.orgovik.R

/** The event roll list's rows: a tap on a card hands its position, card and image to [onClick]. */
class CardAdapter(val onClick: (Int, CardView, ImageView) -> Unit) : BaseSimpleAdapter<Int>() {

    /** Rows bound once this is set (after the list's first layout) fade in; the first rows don't. */
    var animationReady: Boolean = false

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (animationReady) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.context, android.R.anim.fade_in))
        }
        holder.itemView.findViewById<CardView>(R.id.card).setOnClickListener {
            onClick(position, holder.itemView.findViewById(R.id.card), holder.itemView.findViewById(R.id.missionImage))
        }
    }

    override fun getLayoutId() = R.layout.item_roll_event
}
