/*
 * Builds a new ColumnTypeCodeMapper on each call, matching the lazy tree-level mapper
 * ResultGridUpdater takes.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.orgovik.features.polls.data.ColumnTypeCodeMapper

internal object TreeLevelMapperInitializer : () -> ColumnTypeCodeMapper {
    override fun invoke(): ColumnTypeCodeMapper {
        return ColumnTypeCodeMapper()
    }
}
