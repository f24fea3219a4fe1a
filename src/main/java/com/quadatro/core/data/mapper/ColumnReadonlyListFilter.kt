/*
 * Accepts an Answer whose column, found by id in the list, has one of six listed types or a
 * readonly flag.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer
import java.util.function.Predicate

class ColumnReadonlyListFilter(private val columns: List<ColumnStructure>, private val kind: Int) : Predicate<Any> {
    override fun test(o: Any): Boolean {
        // Input that is not an Answer throws ClassCastException; with no matching column the type
        // is null, so the else branch runs and null == true gives false.
        return columns.find { it.id == (o as Answer).id }.let { column ->
            when (column?.type) {
                ColumnStructure.Type.AUDIO,
                ColumnStructure.Type.FILES,
                ColumnStructure.Type.VOID,
                ColumnStructure.Type.PREDEFINED,
                ColumnStructure.Type.MEMBER,
                ColumnStructure.Type.MEMBER_REQUEST -> true
                else -> column?.readonly == true
            }
        }
    }
}
