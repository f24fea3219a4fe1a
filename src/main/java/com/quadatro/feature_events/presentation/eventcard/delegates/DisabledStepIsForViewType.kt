/*
 * Decides which list entries the disabled-step delegate renders: only DisabledStep instances,
 * whatever the list or position.
 */
package com.quadatro.feature_events.presentation.eventcard.delegates

import app.list.DisabledStep

internal object DisabledStepIsForViewType : Function3<Any, List<Any>, Int, Boolean> {
        override fun invoke(item: Any, items: List<Any>, position: Int) = item is DisabledStep
    }
