/*
 * Decides for each Answer whether the column with the same id has one of six fixed types or is
 * flagged read-only. An answer whose id matches no column is rejected.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer
import java.util.function.Predicate

// Accepts answers whose column has a non-editable type or is marked read-only
class AnswerColumnFilter(columns: List<ColumnStructure>) : Predicate<Answer> {
	@JvmField
	val columns = columns

	override fun test(answer: Answer): Boolean {
		// Linear scan where the first matching column wins and later duplicates are ignored.
		val col = columns.find { it.id == answer.id }
		return when (col?.type) {
			ColumnStructure.Type.AUDIO,
			ColumnStructure.Type.MEMBER_REQUEST,
			ColumnStructure.Type.FILES,
			ColumnStructure.Type.MEMBER,
			ColumnStructure.Type.PREDEFINED,
			ColumnStructure.Type.VOID -> true
			else -> return col != null && col.readonly == true
		}
	}
}
