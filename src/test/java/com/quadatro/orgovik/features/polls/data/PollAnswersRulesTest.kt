/*
 * Checks the poll answer rules on their own. FieldToNodeMapper binds a question holder to a
 * BehaviorSubject of the survey subject. validateColumnEditConditions decides from the current
 * answers whether a column may be edited. The flat grid button rewrites one answer inside a
 * subject of flats. ColumnTypeCodeMapper turns a column into a widget code. Each test builds its
 * own columns and subjects, so no state passes between tests.
 */
package com.quadatro.orgovik.features.polls.data

import android.widget.FrameLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.presentation.view.adapters.FlatBtnState
import com.quadatro.orgovik.features.polls.presentation.view.adapters.flatGridDelegate
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rules every task poll rests on: an edited question writes its answer into the
 * poll's subject, a question whose edit condition fails blocks the save, and each column gets the
 * question widget of its type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until App compiles
class PollAnswersRulesTest {

    /**
     * Every argument not listed is null, so each test sets only the fields the rule under test
     * reads.
     */
    private fun column(
        id: String,
        number: Long,
        type: ColumnStructure.Type? = ColumnStructure.Type.STRING,
        conditions: List<ColumnStructure.ConditionColumn>? = null,
        operator: ColumnStructure.EditBooleanOperator? = null,
        tag: ColumnStructure.Tags? = null,
        predefined: ColumnStructure.PredefinedField? = null
    ) = ColumnStructure(
        id, number, type, tag, null, "question $id", null, null, null, null, predefined, null, null, null,
        null, conditions, operator, null, null, null, null
    )

    /**
     * The condition holds when the answer to columnId is not empty: "" blocks and "yes" opens, as
     * the test below shows.
     */
    private fun filled(columnId: String) = ColumnStructure.ConditionColumn(
        ColumnStructure.Condition(columnId, ColumnStructure.Condition.Operator.EQUAL, null, conditionNotEmpty = true)
    )

    @Test
    fun anEditedQuestionStoresItsAnswerInTheSubjectOnceAndReEmitsIt() {
        val subject = BehaviorSubject.createDefault(BaseSurveySubject(7L, 3L, emptyList()))
        // The subscription starts before any edit, so the default value counts as the first of the
        // three emissions asserted below.
        val emissions = subject.test()
        val holder = FieldToNodeMapper<BaseSurveySubject>()(column("q1", 1), subject)

        holder.text = "yes"
        // The second call replaces the stored q1 answer rather than adding another, leaving one
        // Answer("q1", "no").
        holder.onResultChanged()
        holder.text = "no"
        holder.onResultChanged()

        assertEquals(listOf(Answer("q1", "no")), subject.value!!.answers)
        // Three emissions: the default plus one for each onResultChanged call.
        emissions.assertValueCount(3)
    }

    @Test
    fun aQuestionWaitingForAnotherAnswerBlocksUntilThatAnswerIsGiven() {
        val first = column("q1", 1)
        val second = column("q2", 2, conditions = listOf(filled("q1")))
        val columns = listOf(first, second)

        // The Pair holds whether the column is editable, then the reasons it is blocked, which are
        // non-empty when it is blocked.
        val blocked = second.validateColumnEditConditions(columns, listOf(Answer("q1", "")))
        val open = second.validateColumnEditConditions(columns, listOf(Answer("q1", "yes")))

        assertFalse(blocked.first)
        assertTrue(blocked.second.isNotEmpty())
        assertTrue(open.first)
        // A column with no conditions stays editable even when there are no answers at all.
        assertTrue(first.validateColumnEditConditions(columns, emptyList()).first)
    }

    @Test
    fun withOrOneMetConditionIsEnoughWithAndAllMustHold() {
        val conditions = listOf(filled("q1"), filled("q2"))
        // q1 is answered and q2 is empty, so exactly one of the two conditions holds.
        val answers = listOf(Answer("q1", "yes"), Answer("q2", ""))
        val any = column("q3", 3, conditions = conditions, operator = ColumnStructure.EditBooleanOperator.OR)
        val all = column("q3", 3, conditions = conditions, operator = ColumnStructure.EditBooleanOperator.AND)
        val columns = listOf(column("q1", 1), column("q2", 2))

        // OR passes on the single met condition, while AND fails on the empty q2.
        assertTrue(any.validateColumnEditConditions(columns, answers).first)
        assertFalse(all.validateColumnEditConditions(columns, answers).first)
    }

    @Test
    fun aFlatButtonSetsItsAnswerAndKeepsTheFlatsOtherAnswers() {
        // The flat starts with q2 answered NO next to an unrelated q1 answer.
        val flat = FlatUI(9L, "f9", 0L, 5L, null, null, "12", 3L, false, listOf(Answer("q1", "yes"), Answer("q2", FlatBtnState.NO.text)))
        val flats = BehaviorSubject.createDefault(listOf(flat))
        // The delegate is bound to q2, so its button edits only that question's answer.
        val adapter = ListDelegationAdapter<List<DiffItem>>(flatGridDelegate(flats, "q2")).apply { items = listOf(FlatListItem(flat)) }
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        holder.itemView.findViewById<TextView>(R.id.btn)!!.performClick()

        // q1 keeps its place and value, and q2 is rewritten in place from NO to YES.
        assertEquals(listOf(Answer("q1", "yes"), Answer("q2", FlatBtnState.YES.text)), flats.value!!.single().answers)
    }

    @Test
    fun eachColumnTypeGetsItsQuestionWidget() {
        val widget = ColumnTypeCodeMapper()

        // The same STRING type gives 2 with no tag and 15 with the CREATE_MEMBER tag, so the tag
        // is checked as well as the type.
        assertEquals(2, widget(column("a", 1, ColumnStructure.Type.STRING)))
        assertEquals(15, widget(column("b", 2, ColumnStructure.Type.STRING, tag = ColumnStructure.Tags.CREATE_MEMBER)))
        assertEquals(10, widget(column("c", 3, ColumnStructure.Type.FILES)))
        assertEquals(13, widget(column("d", 4, ColumnStructure.Type.AUDIO)))
        assertEquals(5, widget(column("e", 5, ColumnStructure.Type.PREDEFINED, predefined = ColumnStructure.PredefinedField.age)))
        // A column with a null type still gets a code and does not fail.
        assertEquals(997, widget(column("f", 6, null)))
    }
}
