package animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The default item animations with a start delay per holder for moves and changes (none unless a
 * subclass gives one); durations are the ItemAnimator's own getters.
 */
abstract class BaseItemAnimator : DefaultItemAnimator() {

    open fun getMoveDelay(holder: RecyclerView.ViewHolder): Long = 0L

    open fun getChangeDelay(holder: RecyclerView.ViewHolder): Long = 0L

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        holder.itemView.animate().startDelay = getMoveDelay(holder)
        return super.animateMove(holder, fromX, fromY, toX, toY)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        oldHolder.itemView.animate().startDelay = getChangeDelay(oldHolder)
        if (newHolder !== oldHolder) newHolder.itemView.animate().startDelay = getChangeDelay(newHolder)
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
    }
}
