/*
 * Creates the geo step row view by passing the parent group and the requested view type to
 * ViewHelpers.inflateLayout.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import android.view.View
import android.view.ViewGroup
import app.helpers.ViewHelpers

internal object GeoStepViewCreator : (ViewGroup, Int) -> View {
    override operator fun invoke(viewGroup: ViewGroup, type: Int): View {
        return ViewHelpers.inflateLayout(-24608842902479L, viewGroup, type, viewGroup, false)
    }
}
