/*
 * Binds one survey column to a node holder whose text mirrors that column's answer in the subject
 * a BehaviorSubject holds. invoke seeds the text from the answer whose id matches the column, or
 * gives the subject an empty answer list when it has none. On each result change the callback
 * stores the text and re-emits the same subject. It then calls onResult and logs a warning and a
 * tracker event. Both invoke and the callback throw if the BehaviorSubject holds no value.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.mapper.ValueToStringMapper
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.orgovik.system.extensions.logWarning
import com.test.viewtracker.api.Tracker
import io.reactivex.subjects.BehaviorSubject
import strings.StringDecoder

class FieldToNodeMapper<T : BaseSurveySubject> :
    Function2<ColumnStructure, BehaviorSubject<T>, NodeStructureHolder> {
    private val dynamicValueMapper by lazy { ValueToStringMapper() }
    /**
     * Hook called after each stored change with the column and new text; does nothing by default.
     */
    var onResult: (ColumnStructure, String) -> Unit = { _, _ -> }

    override fun invoke(structure: ColumnStructure, subject: BehaviorSubject<T>): NodeStructureHolder {
        val holder = NodeStructureHolder(structure)

        if (subject.value!!.answers != null) {
            holder.text = dynamicValueMapper(
                subject.value!!.answers.firstOrNull { it.id == structure.id }?.value
            )
        } else {
            subject.value!!.answers = arrayListOf()
        }

        holder.onResultChanged = {
            val i = subject.value!!.answers.indexOfFirst { it.id == structure.id }
            if (i == -1) {
                subject.value!!.answers =
                    subject.value!!.answers.toMutableList().apply {
                        add(Answer(structure.id, holder.text))
                    }
                subject.onNext(subject.value!!)
            } else {
                subject.value!!.answers[i].value = holder.text
                subject.onNext(subject.value!!)
            }

            onResult(structure, holder.text)

            holder.logWarning(null) {
                StringDecoder.decode(-1378975240088527L) + structure.name +
                        StringDecoder.decode(-1379009599826895L) + holder.text
            }
            Tracker.logEvent(
                StringDecoder.decode(-1377794124082127L),
                StringDecoder.decode(-1377841368722383L) + structure.name +
                        StringDecoder.decode(-1377875728460751L) + holder.text
            )
        }

        return holder
    }
}
