/*
 * Builds one table row of CellData for a VoterUI, with one cell per ColumnStructure in the given
 * order. A cell's text is the answer whose id matches the column; INSTANT columns are formatted as
 * dates, and every value then goes through ValueToStringMapper. If a column has condition columns,
 * each condition is tested against another answer of the same voter. The results are combined with
 * the column's AND or OR operator to choose color, otherColor or no color.
 */
package com.quadatro.orgovik.features.reportingtable.domain

import android.graphics.Color
import com.quadatro.core.data.mapper.ValueToStringMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.reportingtable.presentation.view.CellData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.StringDecoder

class FieldToCellDataMapper : (VoterUI, List<ColumnStructure>) -> List<CellData> {

    /**
     * Created on first use, then shared by every cell and every condition evaluated by this mapper
     * instance.
     */
    val dynamicValueMapper by lazy { ValueToStringMapper() }

    override fun invoke(voterUI: VoterUI, structure: List<ColumnStructure>): List<CellData> = structure.map { f ->
        val column = voterUI.answers.find { it.id == f.id }
        val rawValue = column?.value
        val value = when (f.type) {
            ColumnStructure.Type.INSTANT -> {
                // The raw value is read as epoch milliseconds for Date. Non-numeric or missing
                // values, such as "abc", get the fallback string instead.
                rawValue?.toLongOrNull()?.let { instant ->
                    SimpleDateFormat(StringDecoder.decode(-1912998588771279L), Locale(StringDecoder.decode(-1913084488117199L), StringDecoder.decode(-1913097373019087L))).format(Date(instant))
                }?: StringDecoder.decode(-1912989998836687L)
            }
            else -> {
                rawValue
            }
        }
        // The color argument is null when colorConditionColumns is null or empty.
        CellData(StringDecoder.decode(-1912994293803983L), dynamicValueMapper(value), voterUI, f.colorConditionColumns?.takeIf { it.isNotEmpty() }?.let { cSet ->
            val ifColor = Color.parseColor(f.color)
            val elColor = f.otherColor?.let { clr -> Color.parseColor(clr) }
            val cMap = cSet.map {
                val answer = voterUI.answers.find { candidate -> candidate.id == it.condition.column }
                // The answer and the expected value go through the same mapper, so both sides are
                // compared in one string form.
                val actual = dynamicValueMapper(answer?.value)
                val expected = dynamicValueMapper(it.condition.conditionValue)
                // A "not empty" condition fails outright when the answer is blank (EQUAL) or empty (NOT_EQUAL)
                if ((!it.condition.conditionNotEmpty || it.condition.operator != ColumnStructure.Condition.Operator.EQUAL || !actual.isBlank()) &&
                        (!it.condition.conditionNotEmpty || it.condition.operator != ColumnStructure.Condition.Operator.NOT_EQUAL || actual.isNotEmpty())) {
                    // When both sides parse as floats, the comparison is numeric, so "5" EQUAL
                    // "5.0" is true. Otherwise EQUAL and NOT_EQUAL compare strings, and the
                    // ordering operators return false, for example "abc" GREATER "1".
                    when (it.condition.operator) {
                        ColumnStructure.Condition.Operator.EQUAL -> {
                            if (actual.toFloatOrNull() != null && expected.toFloatOrNull() != null) actual.toFloat() == expected.toFloat() else actual == expected
                        }
                        ColumnStructure.Condition.Operator.GREATER -> {
                            actual.toFloatOrNull() != null && expected.toFloatOrNull() != null && actual.toFloat() > expected.toFloat()
                        }
                        ColumnStructure.Condition.Operator.GREATER_OR_EQUAL -> {
                            actual.toFloatOrNull() != null && expected.toFloatOrNull() != null && actual.toFloat() >= expected.toFloat()
                        }
                        ColumnStructure.Condition.Operator.LESS -> {
                            actual.toFloatOrNull() != null && expected.toFloatOrNull() != null && actual.toFloat() < expected.toFloat()
                        }
                        ColumnStructure.Condition.Operator.LESS_OR_EQUAL -> {
                            actual.toFloatOrNull() != null && expected.toFloatOrNull() != null && actual.toFloat() <= expected.toFloat()
                        }
                        ColumnStructure.Condition.Operator.NOT_EQUAL -> {
                            if (actual.toFloatOrNull() != null && expected.toFloatOrNull() != null) actual.toFloat() != expected.toFloat() else actual != expected
                        }
                        null -> false
                    }
                } else {
                    false
                }
            }
            // With [true, false], AND picks elColor and OR picks ifColor. Any other operator value
            // gives no color.
            when (f.colorBooleanOperator) {
                ColumnStructure.ColorBooleanOperator.AND -> if (cMap.all { it }) ifColor else elColor
                ColumnStructure.ColorBooleanOperator.OR -> if (cMap.any { it }) ifColor else elColor
                else -> null
            }
        })
    }
}
