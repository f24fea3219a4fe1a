/*
 * Measures with the width spec for both dimensions, so height equals width. Corner radius is set
 * from dp.
 */
package com.quadatro.uikit.motionlayout

import android.content.Context
import android.util.AttributeSet

class SquareImageView(context: Context, attrs: AttributeSet) : MonthData(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Imposta l'altezza uguale alla larghezza
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    fun setCornerRadiusDp(radiusDp: Float) {
        val scale = context.resources.displayMetrics.density
        // Example: 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.
        cornerRadius = (radiusDp * scale + 0.5f).toInt()
        invalidate()
    }
}
