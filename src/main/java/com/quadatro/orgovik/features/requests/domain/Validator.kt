/*
 * Decides, for each step of a request, whether editing it is blocked by conditions on the values
 * of other steps in the same list. Each condition is matched to the step it depends on and turned
 * into a FlaggedText that holds a pass flag and a message. The flags are then combined with the
 * step's AND or OR operator. The outcome is written into the step's block-edition state, and a
 * blocked state carries the joined messages of the failing conditions.
 */
package com.quadatro.orgovik.features.requests.domain

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.system.dialogs.compareChecked
import strings.StringDecoder

/**
 * Dependencies are found in this same list with firstOrNull, so if a step id appears twice, the
 * first match wins. Each call reads the current values through getValue, so the states only follow
 * later value changes when this runs again.
 */
fun List<StepItem<RequestStep>>.validate() {
    forEach { stepItem ->
        val conditions = stepItem.step.editConditions ?: return@forEach
        val operator = stepItem.step.editBooleanOperator ?: ColumnStructure.EditBooleanOperator.AND
        // A condition whose dependsOn id matches no step yields null and is dropped by mapNotNull,
        // so it neither blocks nor enables the step.
        val mainEditEnabledByCondition = conditions.mapNotNull { condition ->
            firstOrNull { condition.dependsOn == it.step.id }?.let { dependencyStepItem ->
                if (condition.notEmpty) { // notEmpty case
                    // A null value and an empty string both fail a notEmpty condition.
                    if (dependencyStepItem.getValue().isNullOrEmpty()) {
                        // The failure message uses a separate wording when the dependency is the
                        // step numbered just before this one, such as step 4 depending on step 3.
                        // Otherwise the message names the dependency step.
                        FlaggedText(
                            enabled = false,
                            text = if (dependencyStepItem.step.number == stepItem.step.number - 1) {
                                // previous step
                                StringDecoder.decode(-1633482117147599L)
                            } else {
                                // any other step
                                "${StringDecoder.decode(-1633718340348879L)}${dependencyStepItem.step.stepName()}\""
                            }
                        )
                    } else {
                        FlaggedText(enabled = true, text = StringDecoder.decode(-1633933088713679L))
                    }
                } else {
                    // arithmetic compare
                    val value = condition.value
                    // The when over the operator is exhaustive. Each branch gives the label shown
                    // in failure messages, a check on raw values and a check on Float values. The
                    // two checks are written the same way.
                    val operation = condition.operator

                    // operator text, comparison of raw values, comparison of numeric values
                    val arithmeticEvaluation: Triple<String, (Comparable<*>, Any) -> Boolean, (Comparable<*>, Any) -> Boolean> =
                        when (operation) {
                            ColumnStructure.Condition.Operator.EQUAL -> Triple(
                                StringDecoder.decode(-1634092002503631L),
                                { v1, v2 -> v1 == v2 },
                                { v1, v2 -> v1 == v2 })
                            ColumnStructure.Condition.Operator.LESS -> Triple(
                                StringDecoder.decode(-1634238031391695L),
                                { v1, v2 -> compareChecked(-1624174923017167L, v1 as Comparable<Any?>, v2) < 0 },
                                { v1, v2 -> compareChecked(-1627585127050191L, v1 as Comparable<Any?>, v2) < 0 })
                            ColumnStructure.Condition.Operator.LESS_OR_EQUAL -> Triple(
                                StringDecoder.decode(-1634285276031951L),
                                { v1, v2 -> compareChecked(-1626326701632463L, v1 as Comparable<Any?>, v2) <= 0 },
                                { v1, v2 -> compareChecked(-1635144269491151L, v1 as Comparable<Any?>, v2) <= 0 })
                            ColumnStructure.Condition.Operator.GREATER -> Triple(
                                StringDecoder.decode(-1634117772307407L),
                                { v1, v2 -> compareChecked(-1624136268311503L, v1 as Comparable<Any?>, v2) > 0 },
                                { v1, v2 -> compareChecked(-1635131384589263L, v1 as Comparable<Any?>, v2) > 0 })
                            ColumnStructure.Condition.Operator.GREATER_OR_EQUAL -> Triple(
                                StringDecoder.decode(-1634165016947663L),
                                { v1, v2 -> compareChecked(-1624587239877583L, v1 as Comparable<Any?>, v2) >= 0 },
                                { v1, v2 -> compareChecked(-1632296706173903L, v1 as Comparable<Any?>, v2) >= 0 })
                            ColumnStructure.Condition.Operator.NOT_EQUAL -> Triple(
                                StringDecoder.decode(-1634358290475983L),
                                { v1, v2 -> v1 != v2 },
                                { v1, v2 -> v1 != v2 })
                        }

                    // Before the raw comparison, a null on either side is replaced by a fixed
                    // decoded value, so the raw checks never receive null.
                    val dependencyStepValue = dependencyStepItem.getValue()

                    val conditionEvaluationDataType = arithmeticEvaluation.second
                    // The numeric check is used only when both the dependency value and the
                    // condition value parse with toFloatOrNull. Otherwise the raw values are
                    // compared, so "10" against "9" is greater as numbers but less as strings.
                    val conditionEvaluationNumeric = arithmeticEvaluation.third

                    // numbers are compared as numbers only when both sides parse
                    val enableByCondition = dependencyStepValue?.toFloatOrNull()?.let { dependencyValue ->
                        value?.toFloatOrNull()?.let { conditionValue ->
                            conditionEvaluationNumeric(dependencyValue, conditionValue)
                        }
                    } ?: conditionEvaluationDataType(
                        dependencyStepValue ?: StringDecoder.decode(-1634083412569039L),
                        value ?: StringDecoder.decode(-1634087707536335L)
                    )

                    // A failed comparison's message joins the dependency's step name, the operator
                    // label and the expected value.
                    if (enableByCondition) FlaggedText(enabled = true, text = StringDecoder.decode(-1634396945181647L))
                    else FlaggedText(
                        enabled = false,
                        text = "${StringDecoder.decode(-1634401240148943L)}${dependencyStepItem.step.stepName()}${StringDecoder.decode(-1634577333808079L)}${arithmeticEvaluation.first} ${value ?: StringDecoder.decode(-1634637463350223L)}"
                    )
                }
            }
        }

        // Under AND, the step is unblocked if every flag is enabled or if no condition resolved.
        // For example, with two conditions where one fails, the step is BLOCKED with that one
        // failure text.
        stepItem.getBlockEditionState().value = if (operator == ColumnStructure.EditBooleanOperator.AND) {
            if (mainEditEnabledByCondition.isEmpty() || mainEditEnabledByCondition.all { condition ->
                    condition.enabled
                })
                StepItem.BlockEdition.UNBLOCKED
            else StepItem.BlockEdition.BLOCKED(
                mainEditEnabledByCondition.filter { !it.enabled }
                    .joinToString(StringDecoder.decode(-1633937383680975L)) { it.text }
            )
        } else {
            // Under OR, one enabled condition is enough to unblock the step. Otherwise every
            // failure text is joined into the BLOCKED reason.
            val contains = mainEditEnabledByCondition.any { condition ->
                condition.enabled
            }
            if (contains) StepItem.BlockEdition.UNBLOCKED
            else StepItem.BlockEdition.BLOCKED(
                mainEditEnabledByCondition.filter { !it.enabled }
                    .joinToString(StringDecoder.decode(-1633937383680975L)) { it.text }
            )
        }
    }
}
