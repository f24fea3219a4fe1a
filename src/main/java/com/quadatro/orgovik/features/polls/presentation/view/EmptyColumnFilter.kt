/*
 * Predicate that is true exactly for AUDIO, INSTANT and GEOPOINT columns, the same three types
 * ColumnRemovalFilter matches.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.model.ColumnStructure

object EmptyColumnFilter : java.util.function.Predicate<ColumnStructure> {
    override fun test(col: ColumnStructure): Boolean {
        return (col.type == ColumnStructure.Type.AUDIO || 
            col.type == ColumnStructure.Type.INSTANT || 
            col.type == ColumnStructure.Type.GEOPOINT)
    }
}
