/*
 * Draws each frame of a 0-to-1 flash on one view by taking R.color.green_text and scaling its
 * alpha by the animated fraction. In scaled mode it also grows the view and applies the colour as
 * a SRC_ATOP background tint. Otherwise it replaces the background with a solid colour. At
 * fractions of 0.001 or below it puts back the saved tint or background, so a reversed run ends
 * looking as it started.
 */
package com.quadatro.orgovik.features.main.presentation.view

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import com.quadatro.orgovik.R

class TintAnimationListener(
    private val scaled: Boolean,
    private val target: View,
    private val tintMode: PorterDuff.Mode?,
    private val tintList: ColorStateList?,
    private val originalBackground: Drawable?
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (scaled) {
            val s = animation.animatedValue as Float
            // At fraction 1 both scales reach 1.1, so the view grows by at most 10%.
            target.setScaleX(1 + s / 10)
            target.setScaleY(1 + s / 10)
        }

        val base = target.context.getColor(R.color.green_text)
        val animatedValue = animation.animatedValue as Float
        // E.g. a base alpha of 255 at fraction 0.5 gives round(127.5) = 128, keeping the base RGB.
        val color = Color.argb(
            Math.round(Color.alpha(base) * animatedValue),
            Color.red(base), Color.green(base), Color.blue(base)
        )
        if (scaled) {
            if ((animation.animatedValue as Float) > 0.001f
            ) {
                target.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP)
                target.setBackgroundTintList(
                    ColorStateList.valueOf(color)
                )
            } else {
                target.setBackgroundTintMode(tintMode)
                target.setBackgroundTintList(tintList)
            }
        } else {
            if ((animation.animatedValue as Float) > 0.001f
            ) {
                target.setBackgroundColor(
                    color
                )
            } else {
                target.background = originalBackground
            }
        }
    }
}
