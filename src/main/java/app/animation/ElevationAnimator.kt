package app.animation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.full.a_2
import strings.StringDecoder

fun attachScrollElevation(
    recyclerView: RecyclerView,
    views: Array<View>,
    scrolledElevation: Int
) {
    StringDecoder.decode(-971498807815119L)
    StringDecoder.decode(-971528872586191L)

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

        override fun onScrollStateChanged(scrolledView: RecyclerView, newState: Int) {
            StringDecoder.decode(-971318419188687L)

            // Elevation drops to zero only when scrolling has stopped at the very top; any other
            // state raises it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                !scrolledView.canScrollVertically(-1)
            ) {
                for (view in views) {
                    animateTranslationZ(view, a_2.A0(recyclerView.context, 0))
                }
            } else {
                for (view in views) {
                    animateTranslationZ(view, a_2.A0(recyclerView.context, scrolledElevation))
                }
            }
        }
    })
}

fun animateTranslationZ(view: View, targetZ: Float) {
    // Views already at the target are skipped, so repeated state changes don't restart the 400 ms
    // animation.
    if (view.translationZ == targetZ) return

    view.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(400)
        .translationZ(targetZ)
        .start()
}
