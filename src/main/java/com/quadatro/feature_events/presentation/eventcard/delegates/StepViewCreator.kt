/*
 * Inflates a step row from the given layout id with the parent's context, leaving attachment to
 * RecyclerView by passing false.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object StepViewCreator : (ViewGroup, Int) -> View {
    override operator fun invoke(
        parent: ViewGroup,
        layoutId: Int
    ): View {
        return LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    }
}
