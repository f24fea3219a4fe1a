package m1

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/** Inflates the shared-element transitions of the feature lists (the fragment's context must be attached). */
class TransitionLoader(private val context: Context?) {
    fun load(resource: Int): Transition = TransitionInflater.from(context!!).inflateTransition(resource)
    fun inflate(resource: Int): Transition = load(resource)
    fun inflateTransition(resource: Int): Transition = load(resource)
}
