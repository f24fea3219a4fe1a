/*
 * Predicate that is true for columns of type AUDIO, INSTANT or GEOPOINT and false for every other
 * type, so it can be passed to removeIf or stream filters.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import com.quadatro.core.data.model.ColumnStructure

object ColumnRemovalFilter : java.util.function.Predicate<ColumnStructure> {
    override fun test(col: ColumnStructure): Boolean {
        return col.type == ColumnStructure.Type.AUDIO || col.type == ColumnStructure.Type.INSTANT || col.type == ColumnStructure.Type.GEOPOINT
    }
}
