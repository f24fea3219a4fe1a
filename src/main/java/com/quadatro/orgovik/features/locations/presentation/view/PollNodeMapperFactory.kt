/*
 * Builds a new FieldToNodeMapper for FlatUI on each call, matching the lazy mapper
 * ResultGridUpdater takes.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.FlatUI
import com.quadatro.orgovik.features.polls.data.FieldToNodeMapper

internal object PollNodeMapperInitializer : () -> FieldToNodeMapper<FlatUI> {
    override fun invoke(): FieldToNodeMapper<FlatUI> {
        return FieldToNodeMapper()
    }
}
