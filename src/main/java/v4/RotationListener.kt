package v4

import android.animation.ValueAnimator
import com.quadatro.uikit.chart.PieView

/**
 * Turns the pie with its animator: each frame sets the chart's rotation angle to the animated
 * value and redraws it (the poll result pie's opening turn).
 */
class RotationListener(private val pie: PieView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        pie.setRotationAngle(animation.animatedValue as Float)
        pie.invalidate()
    }
}
