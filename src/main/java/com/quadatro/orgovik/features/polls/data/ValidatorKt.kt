/*
 * Checks survey answers against the rules attached to columns, and decides whether a conditionally
 * hidden column should be shown. validateEditConditions makes two passes over the columns. The
 * first checks the length of phone-like fields, and the second evaluates edit conditions. Both
 * passes put their booleans into one list and append failure text to a shared message.
 * isColumnConditionallyVisible evaluates conditions only for columns flagged to hide on failure,
 * comparing values through getValidateOperation. validateColumnEditConditions looks only at a
 * single column's not-empty rules and reports the first failing message. In all three, a column's
 * conditions are combined by editBooleanOperator: OR needs any condition to hold, and every other
 * value needs all of them.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.mapper.ValueToStringMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer

/** The same check with the answers as the receiver (`answers.validateEditConditions(columns)`). */
@JvmName("validateAnswerListEditConditions")
fun List<Answer>.validateEditConditions(columns: List<ColumnStructure>): Pair<Boolean, String> =
    validateEditConditions(this, columns)

/**
 * Both passes always run in full, so the message collects text from every failed column and
 * condition, not only the first one. The boolean is the AND of every collected result. With no
 * qualifying columns, the result is true with the initial message unchanged.
 */
fun validateEditConditions(
    answers: List<Answer>,
    columns: List<ColumnStructure>
): Pair<Boolean, String> {
    val allAnswers = answers
    val allColumns = columns
    // The message is a var because the lambdas in both passes append to it in place, and the
    // returned Pair reads its final value.
    var message: String = strings.StringDecoder.decode(-1380809191123919L)
    // The mapper is created lazily, on its first use, and the same instance is then shared by
    // every lookup in both passes.
    val dynamicValueMapper by lazy { ValueToStringMapper() }
    val isPhoneNumberValid = mutableListOf<Boolean>()

    // Iterate over phone fields and columns whose name matches the pattern to ensure they are valid
    isPhoneNumberValid.addAll(
        allColumns
            .filter { column ->
                val isLengthChecked = Regex(strings.StringDecoder.decode(-1380813486091215L)).matches(column.name) || (column.type == ColumnStructure.Type.PREDEFINED && column.predefinedField == ColumnStructure.PredefinedField.phone)

                // A column is length-checked when its name matches the regex or when it is the
                // predefined phone field. A column that meets both tests is still checked only
                // once.
                isLengthChecked
            }
            .map { checkedColumn ->
                val isValid = true
                // The answer is found by matching its id against the column id. If there is no
                // answer, the mapper is given null.
                val answer = allAnswers.firstOrNull { it.id == checkedColumn.id }
                val value = dynamicValueMapper.invoke(answer?.value)

                // Value should either be empty or have 12 characters
                if (value.isNotEmpty()) {
                    // For example, a 12-character value such as "+12345678901" passes and an
                    // 11-character value fails. An empty value passes because the length check is
                    // skipped.
                    if (value.length != 12) {
                        message =
                            "$message${strings.StringDecoder.decode(-1380903680404431L)}${checkedColumn.name}${strings.StringDecoder.decode(-1380933745175503L)}"
                        // This returns from the map lambda only, so the remaining checked columns
                        // are still evaluated and can add their own messages.
                        return@map false
                    }
                }

                isValid
            }
    )

    val savedAnswers = mutableListOf<Boolean>()

    // Iterate over columns with edit conditions and determine whether their conditions are met
    savedAnswers.addAll(
        allColumns
            .filter {
                // Only columns that have at least one edit condition produce an entry, so columns
                // with a null or empty list add nothing to the result.
                it.editConditionColumns.isNullOrEmpty().not()
            }
            .map { column ->
                var isValid = true

                // Columns marked to hide when their conditions fail are skipped in this pass and
                // always count as valid here.
                if (column.hideWhenEditConditionFails != true) {

                    // Combine the results of the conditions by the column's boolean operator
                    isValid = column.editConditionColumns
                        .orEmpty()
                        .map { condition ->
                            val editConditionAnswer =
                                allAnswers.firstOrNull { it.id == condition.condition.column }
                            // The referenced column's answer is turned into a string by the
                            // mapper. A missing answer passes null to the mapper.
                            val answerValue: String =
                                dynamicValueMapper.invoke(editConditionAnswer?.value)

                            // The referenced column is looked up so its name can go into messages.
                            // If it does not exist, the condition fails in the first branch below.
                            val editConditionColumn =
                                allColumns.firstOrNull { it.id == condition.condition.column }

                            val answerConditionValue: String =
                                dynamicValueMapper.invoke(condition.condition.conditionValue)

                            // The branch order decides the outcome. First, a missing referenced
                            // column fails. Next, the not-empty rules for EQUAL and NOT_EQUAL are
                            // checked. Then an empty condition value accepts any answer. Only
                            // after these is the operator comparison applied.
                            when {
                                editConditionColumn == null -> {
                                    message =
                                        "$message${strings.StringDecoder.decode(-1381049709292495L)}${column.name}${strings.StringDecoder.decode(-1381268752624591L)}"
                                    false
                                }

                                // With conditionNotEmpty and EQUAL, the referenced answer must be
                                // filled in. An empty answer fails before any value comparison
                                // takes place.
                                condition.condition.conditionNotEmpty && condition.condition.operator == ColumnStructure.Condition.Operator.EQUAL && answerValue.isEmpty() -> {
                                    message =
                                        "$message${strings.StringDecoder.decode(-1381376126806991L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1381401896610767L)}"
                                    false
                                }

                                condition.condition.conditionNotEmpty && condition.condition.operator == ColumnStructure.Condition.Operator.NOT_EQUAL && answerValue.isNotEmpty() -> {
                                    message =
                                        "$message${strings.StringDecoder.decode(-1381500680858575L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1381526450662351L)}"
                                    false
                                }

                                // An empty condition value means there is nothing to compare
                                // against, so the condition holds whatever the answer is.
                                answerConditionValue.isEmpty() -> {
                                    true
                                }

                                else -> {
                                    // A condition with no operator fails without adding anything
                                    // to the message.
                                    when (condition.condition.operator) {
                                        null -> {
                                            false
                                        }

                                        ColumnStructure.Condition.Operator.EQUAL -> {
                                            // When both strings parse as Float they are compared
                                            // as numbers, so "5" equals "5.0". Otherwise they are
                                            // compared as exact strings, so "abc" does not equal
                                            // "ABC".
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() == answerConditionValue.toFloat()
                                                } else {
                                                    answerValue == answerConditionValue
                                                }

                                            // On failure the text includes the referenced column
                                            // name and the expected value, followed by a newline,
                                            // so consecutive failures appear on separate lines.
                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1381616644975567L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1381642414779343L)}$answerConditionValue\n"
                                            }
                                            result
                                        }

                                        ColumnStructure.Condition.Operator.NOT_EQUAL -> {
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() != answerConditionValue.toFloat()
                                                } else {
                                                    answerValue != answerConditionValue
                                                }

                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1382312429677519L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1382338199481295L)}$answerConditionValue\n"
                                            }
                                            result
                                        }

                                        ColumnStructure.Condition.Operator.GREATER -> {
                                            // Ordering operators need both values to be numeric. A
                                            // non-numeric answer such as "abc" fails with a
                                            // message. For numeric values, "10" > "9" holds,
                                            // because it is compared as 10 > 9 rather than as
                                            // text.
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() > answerConditionValue.toFloat()
                                                } else {
                                                    false
                                                }

                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1381728314125263L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1381754083929039L)}$answerConditionValue\n"
                                            }
                                            result
                                        }

                                        ColumnStructure.Condition.Operator.GREATER_OR_EQUAL -> {
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() >= answerConditionValue.toFloat()
                                                } else {
                                                    false
                                                }

                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1381861458111439L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1381887227915215L)}$answerConditionValue\n"
                                            }
                                            result
                                        }

                                        // LESS follows the same rule. For example, an answer of
                                        // "3" against a condition value of "3" fails, because 3 <
                                        // 3 is false, whereas LESS_OR_EQUAL below accepts it.
                                        ColumnStructure.Condition.Operator.LESS -> {
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() < answerConditionValue.toFloat()
                                                } else {
                                                    false
                                                }

                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1382020371901391L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1382046141705167L)}$answerConditionValue\n"
                                            }
                                            result
                                        }

                                        ColumnStructure.Condition.Operator.LESS_OR_EQUAL -> {
                                            val result =
                                                if (answerValue.toFloatOrNull() != null && answerConditionValue.toFloatOrNull() != null) {
                                                    answerValue.toFloat() <= answerConditionValue.toFloat()
                                                } else {
                                                    false
                                                }

                                            if (!result) {
                                                message =
                                                    "$message${strings.StringDecoder.decode(-1382153515887567L)}${editConditionColumn.name}${strings.StringDecoder.decode(-1382179285691343L)}$answerConditionValue\n"
                                            }
                                            result
                                        }
                                    }
                                }
                            }
                        }.let { conditions ->
                            when (column.editBooleanOperator) {
                                // With OR, one passing condition makes the column valid, but the
                                // failures of the other conditions have already been appended to
                                // the message. A null operator and AND both require all conditions
                                // to pass.
                                ColumnStructure.EditBooleanOperator.OR -> {
                                    conditions.any { it }
                                }

                                else -> {
                                    conditions.all { it }
                                }
                            }
                        }
                }

                return@map isValid
            }
    )

    // The condition results are appended after the phone results. Order has no effect, because
    // only all { it } is applied to the combined list.
    isPhoneNumberValid.addAll(savedAnswers)

    // The result is true only when every collected entry is true. An empty list also yields true.
    return Pair(isPhoneNumberValid.all { it }, message)
}

/**
 * The column is hidden only when hideWhenEditConditionFails is true and its combined conditions
 * evaluate to false. In every other case it is visible.
 */
fun ColumnStructure.isColumnConditionallyVisible(
    allAnswers: List<Answer>,
): Boolean {
    // The mapper is created only if a condition is actually evaluated. The early returns below
    // never construct it.
    val dynamicValueMapper by lazy { ValueToStringMapper() }

    // If column is not hidden, it is always visible
    if (this.hideWhenEditConditionFails != true) {
        return true
    }

    val conditions = this.editConditionColumns

    // Without edit conditions the column is always visible
    if (conditions.isNullOrEmpty()) {
        return true
    }

    return conditions.map { editCondition ->
        val compareAnswersFloatOperation = editCondition.condition.operator?.getValidateOperation<Float>()

        val compareAnswersStringOperation = editCondition.condition.operator?.getValidateOperation<String>()

        val answerConditionValue: String =
            dynamicValueMapper.invoke(editCondition.condition.conditionValue)

        val editCondititonAnswer =
            allAnswers.firstOrNull { it.id == editCondition.condition.column }

        // Unlike the condition value, the answer is used as stored, without the mapper. A missing
        // answer falls back to the decoded default text.
        val answerValue: String = editCondititonAnswer?.value ?: strings.StringDecoder.decode(-1383923042413519L)

        when {
            // These not-empty rules for EQUAL and NOT_EQUAL hide the column before any value
            // comparison is made.
            editCondition.condition.conditionNotEmpty && editCondition.condition.operator == ColumnStructure.Condition.Operator.EQUAL && answerValue.isEmpty() -> {
                false
            }

            editCondition.condition.conditionNotEmpty && editCondition.condition.operator == ColumnStructure.Condition.Operator.NOT_EQUAL && answerValue.isNotEmpty() -> {
                false
            }

            else -> {
                // When both values parse as Float they are compared as numbers. Otherwise they are
                // compared as strings through compareTo, so for GREATER "banana" > "apple" holds,
                // and "10" < "9x" holds character by character.
                if (answerConditionValue.toFloatOrNull() != null && answerValue.toFloatOrNull() != null) {
                    compareAnswersFloatOperation?.invoke(
                        answerValue.toFloat(),
                        answerConditionValue.toFloat()
                    )
                        ?: true
                } else {
                    compareAnswersStringOperation?.invoke(answerValue, answerConditionValue) ?: true
                }
            }
        }
    }.let { conditions ->
        when (this.editBooleanOperator) {
            // The combining rule is the same as in validateEditConditions: OR needs any condition
            // to hold, and anything else needs all of them.
            ColumnStructure.EditBooleanOperator.OR -> {
                conditions.any { it }
            }

            else -> {
                conditions.all { it }
            }
        }
    }
}

/**
 * Only the not-empty rules of EQUAL and NOT_EQUAL can fail here. Every other condition, including
 * ordinary operator comparisons, passes with the decoded success text.
 */
fun ColumnStructure.validateColumnEditConditions(
    allColumns: List<ColumnStructure>,
    allAnswers: List<Answer>
): Pair<Boolean, String> {
    val conditions = this.editConditionColumns

    // With no conditions, the column passes immediately with the decoded text.
    if (conditions.isNullOrEmpty()) {
        return Pair(true, strings.StringDecoder.decode(-1382587307584463L))
    }

    val results = conditions.map { editCondition ->
        val editConditionAnswer =
            allAnswers.firstOrNull { answer -> answer.id == editCondition.condition.column }

        // A missing answer falls back to the decoded default, and the isEmpty and isNotEmpty
        // checks below are applied to that default.
        val answerValue = editConditionAnswer?.value
            ?: strings.StringDecoder.decode(-1382591602551759L)

        // The referenced column is used only to build the failure message.
        val answerColumn =
            allColumns.firstOrNull { column -> column.id == editCondition.condition.column }

        val result = when {
            editCondition.condition.conditionNotEmpty && editCondition.condition.operator == ColumnStructure.Condition.Operator.EQUAL && answerValue.isEmpty() -> {
                // The message depends on the referenced column's number. If it is one less than
                // this column's number, the fixed text is used. For example, with this.number 5, a
                // referenced column numbered 4 gets the fixed text and one numbered 2 gets a
                // message naming that column. A missing referenced column is compared as 0L.
                val message = when (answerColumn?.number ?: 0L) {
                    this.number?.minus(1) -> {
                        strings.StringDecoder.decode(-1382595897519055L)
                    }

                    else -> {
                        "${strings.StringDecoder.decode(-1382956674771919L)}${answerColumn?.name}\""
                    }
                }
                Pair(false, message)
            }

            // NOT_EQUAL with conditionNotEmpty requires the referenced answer to be empty. It
            // produces messages in the same two forms as the EQUAL case above.
            editCondition.condition.conditionNotEmpty && editCondition.condition.operator == ColumnStructure.Condition.Operator.NOT_EQUAL && answerValue.isNotEmpty() -> {
                val message = when (answerColumn?.number ?: 0L) {
                    this.number?.minus(1) -> {
                        strings.StringDecoder.decode(-1383278797319119L)
                    }

                    else -> {
                        "${strings.StringDecoder.decode(-1383605214833615L)}${answerColumn?.name}\""
                    }
                }

                Pair(false, message)
            }

            else -> {
                Pair(true, strings.StringDecoder.decode(-1383845733002191L))
            }
        }
        return@map result
    }

    // With OR, one passing condition is enough. Any other operator value requires all conditions
    // to pass. Both cases return the same success text.
    when (this.editBooleanOperator) {
        ColumnStructure.EditBooleanOperator.OR -> {
            if (results.any { it.first }) {
                return Pair(true, strings.StringDecoder.decode(-1383850027969487L))
            }
        }

        else -> {
            if (results.all { it.first }) {
                return Pair(true, strings.StringDecoder.decode(-1383850027969487L))
            }
        }
    }

    // On failure, the message of the first failing condition is returned, in condition order.
    // Messages from any later failures are dropped.
    return Pair(
        false,
        results.firstOrNull { result -> !result.first }?.second ?: strings.StringDecoder.decode(-1383854322936783L)
    )
}

// Comparison for the operator, applied as (answer value, condition value)
inline fun <T> ColumnStructure.Condition.Operator.getValidateOperation(): (Comparable<T>, T) -> Boolean {
    // The when expression covers all six operators, so there is no else branch. Equality uses ==,
    // and the four ordering operators use Comparable.compareTo. The caller chooses T: Float for
    // numeric comparison and String for lexicographic comparison.
    return when (this) {
        ColumnStructure.Condition.Operator.EQUAL -> { answerValue, conditionValue -> answerValue == conditionValue }
        ColumnStructure.Condition.Operator.GREATER -> { answerValue, conditionValue -> answerValue > conditionValue }
        ColumnStructure.Condition.Operator.GREATER_OR_EQUAL -> { answerValue, conditionValue -> answerValue >= conditionValue }
        ColumnStructure.Condition.Operator.LESS -> { answerValue, conditionValue -> answerValue < conditionValue }
        ColumnStructure.Condition.Operator.LESS_OR_EQUAL -> { answerValue, conditionValue -> answerValue <= conditionValue }
        ColumnStructure.Condition.Operator.NOT_EQUAL -> { answerValue, conditionValue -> answerValue != conditionValue }
    }
}
