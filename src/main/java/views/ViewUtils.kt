package views

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/** Layout animations of the camera sheets before they close. */
object ViewUtils {

    /** Animates [root]'s next layout change (with [transition], or the default one when null); a null root does nothing. */
    @JvmStatic
    fun animateLayout(root: ViewGroup?, transition: Transition?) {
        if (root != null) {
            TransitionManager.beginDelayedTransition(root, transition)
        }
    }

    /** The same delayed layout transition, as the geo camera sheet calls it before hiding its fade view. */
    @JvmStatic
    fun disableScroll(root: ViewGroup?, transition: Transition?) = animateLayout(root, transition)
}
