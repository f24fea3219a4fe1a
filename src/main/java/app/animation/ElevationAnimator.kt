package app.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Lifts header views above a list as it scrolls. */
object ElevationAnimator {
    /**
     * On each scroll the views' elevation follows the list's scroll offset, from 0 at the top up to
     * maxElevationDp.
     */
    @JvmStatic
    fun attachScrollElevation(list: RecyclerView, views: Array<View>, maxElevationDp: Int) {
        val maxElevation = maxElevationDp * list.resources.displayMetrics.density
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val elevation = recyclerView.computeVerticalScrollOffset().toFloat().coerceIn(0f, maxElevation)
                views.forEach { it.elevation = elevation }
            }
        })
    }
}
