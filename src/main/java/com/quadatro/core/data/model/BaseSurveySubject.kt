/*
 * Holds the id, task id and answers shared by survey subjects, serialized under suffixed JSON
 * keys, and offers the id as the list-diff identity. Column definitions are attached separately
 * and decide which answers count toward completion.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.isAnswersFilled
import com.quadatro.core.system.base.baseAdapter.DiffItem
import json.JsonKey
import java.io.Serializable

@Keep
open class BaseSurveySubject(
	@field:JsonKey(value = "id_base") open var id: Long,
	@field:JsonKey(value = "taskId_base") open var taskId: Long,
	@field:JsonKey(value = "answers_base") open var answers: List<Answer>
):Serializable, DiffItem {
	override val listId: String get() = id.toString()

	override fun calculatePayload(item: DiffItem): Any? {
		return super.calculatePayload(item)
	}

	/**
	 * Not set by the constructor and null until assigned, which keeps isFilled false.
	 */
	var columns: List<ColumnStructure>? = null

	// Checks only the answers of columns that are not read-only; false while columns are unknown
	val isFilled: Boolean get() = columns?.filter { it.readonly != true }
		?.let { readonlyColumns->answers.filter { a->readonlyColumns.any { it.id==a.id } }.isAnswersFilled() } ?: false
}
