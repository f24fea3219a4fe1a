/*
 * Rebuilds the result question tree for each FlatUI it receives. An answer to one of the task's
 * apartment columns decides which options each result question shows, and a matching result answer
 * adds the comment questions. Otherwise comment answers are removed from the FlatUI. hasAnswers is
 * set on every call, but the tree is rebuilt and refreshed only when the question list differs
 * from cachedQuestions.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.polls.data.FieldToNodeMapper
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import com.quadatro.orgovik.features.polls.data.ColumnTypeCodeMapper
import app.tree.TreeNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

internal class ResultGridUpdater(
    private val root: TreeNode,
    private val fullTask: FullTask,
    private val resultQuestions: List<ColumnStructure>,
    private val hasAnswers: MutableStateFlow<Boolean>,
    private val commentQuestions: List<ColumnStructure>,
    private val cachedQuestions: Ref.ObjectRef<List<ColumnStructure>?>,
    private val treeUI: NotifiedTreeView,
    private val surveySubject: io.reactivex.subjects.BehaviorSubject<FlatUI>,
    private val pollNodeMapper: Lazy<FieldToNodeMapper<FlatUI>>,
    private val treeLevelMapper: Lazy<ColumnTypeCodeMapper>
) : (FlatUI) -> Unit {
    override fun invoke(ui: FlatUI) {
        val apartmentColumn = fullTask.apartmentColumns.orEmpty()
            .find { it.name.contains(strings.StringDecoder.decode(-1789539753847759L)) }
        val answerApartment = ui.answers
            .find { it.id == apartmentColumn?.id }
        // This is false when no column or answer is found, since a null value never equals the
        // decoded string.
        val apartmentAnswerMatches = answerApartment?.value == strings.StringDecoder.decode(-1789647128030159L)
        val answers = ui.answers.filter { answer -> resultQuestions.any { column -> column.id == answer.id } }

        val showComments = answers.isNotEmpty() && answers.any { it.value == strings.StringDecoder.decode(-1789720142474191L) }

        val questions = resultQuestions.map { structure ->
            if (apartmentAnswerMatches) {
                // On a match each question keeps its first three options plus one named option if
                // present, so options A,B,C,D,X give A,B,C,X; otherwise the first three are
                // dropped, giving D,X.
                structure.copy(availableSelection = structure.availableSelection.orEmpty()
                    .let {
                        it.take(3) + listOfNotNull(it.find { v -> v == strings.StringDecoder.decode(-1789750207245263L) })
                    })
            } else {
                structure.copy(availableSelection = structure.availableSelection.orEmpty()
                    .drop(3))
            }
        }
            .let { list ->
                val ans = ui.answers.filter { answer -> resultQuestions.any { question -> question.id == answer.id } }
                // True only if some result answer's value is among the options left after
                // trimming, so an answer found only in the dropped options counts as none.
                hasAnswers.value = ans.isNotEmpty() && ans.any { list.flatMap { q -> q.availableSelection.orEmpty() }.contains(it.value) }

                if (showComments) list + commentQuestions.map { it.copy() } else list
            }
        if (!showComments)
            ui.answers = ui.answers.filter { answer -> commentQuestions.none { question -> question.id == answer.id } }
        // An unchanged question list returns here, leaving the existing tree and its input nodes
        // untouched.
        if (cachedQuestions.element == questions) return
        cachedQuestions.element = questions
        root.children.removeIf { true }
        questions.map {
            // Each question becomes a title node at index 101 holding one input node whose index
            // comes from treeLevelMapper.
            val parent = TreeNode(it.name).apply { index = 101 }
            val child = TreeNode(
                pollNodeMapper.value.invoke(it, surveySubject)
            ).apply { index = treeLevelMapper.value.invoke(it) }
            parent.addChild(child)
            parent
        }.forEach(root::addChild)
        // closing node without a tag
        root.addChild(TreeNode(null).apply { index = 9999 })
        kotlin.reflect.full.a_2.expandAll(root)
        treeUI.refreshFlatList()
    }
}
