/*
 * Defines a predicate that accepts column structures by their tag or by audio type.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import java.util.function.Predicate

// Matches value, phone and audio columns.
val ColumnFilterPredicate: Predicate<Any?> = Predicate {
    // The unchecked cast throws for null or for any input that is not a ColumnStructure.
    with(it as ColumnStructure) {
        tag == ColumnStructure.Tags.VALUE ||
                tag == ColumnStructure.Tags.PHONE ||
                type == ColumnStructure.Type.AUDIO
    }
}
