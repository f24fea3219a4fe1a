/*
 * Supplies a FieldToCellDataMapper and builds a new instance on every invoke call instead of
 * reusing one.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.orgovik.features.reportingtable.domain.FieldToCellDataMapper

// Провайдер FieldToCellDataMapper
internal object CellMapperProvider : () -> FieldToCellDataMapper {
    override fun invoke(): FieldToCellDataMapper = FieldToCellDataMapper()
}
