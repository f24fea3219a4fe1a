/*
 * Inflates the disabled-step row layout for the delegate.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal object DisabledStepInflater: (ViewGroup, Int) -> View {
        override fun invoke(parent: ViewGroup, layoutRes: Int): View {
            // Passing false lets RecyclerView attach the view itself, while parent still supplies
            // the layout params.
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
