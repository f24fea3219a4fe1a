/*
 * Two modes chosen by kind: for 0 or 1, target is a column list and an Answer passes by its
 * column's type or readonly flag; otherwise target and o are GeoPoint.Picture values matched by
 * id.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.surveySubjects.Answer
import java.util.function.Predicate

class ColumnTypeFilter(private val target: Any, private val kind: Int) : Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        // The casts follow kind, so a target or argument belonging to the other mode throws
        // ClassCastException.
        return when (kind) {
            // Matches answers whose column has one of these types or is read-only
            1, 0 -> (target as List<ColumnStructure>).find { it.id == (o as Answer).id }.let { column ->
                when (column?.type) {
                    ColumnStructure.Type.PREDEFINED,
                    ColumnStructure.Type.VOID,
                    ColumnStructure.Type.FILES,
                    ColumnStructure.Type.AUDIO,
                    ColumnStructure.Type.MEMBER_REQUEST,
                    ColumnStructure.Type.MEMBER -> true
                    else -> column?.readonly == true
                }
            }
            else -> (target as GeoPoint.Picture).id == (o as GeoPoint.Picture).id
        }
    }
}
