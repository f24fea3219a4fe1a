/*
 * Serializable data holder for one request step's fields, kept from shrinking by @Keep. Its
 * toString writes every property in declaration order, each after a decoded label literal.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import java.io.Serializable
import strings.StringDecoder

@Keep
data class RequestStepDto(
    val id: String,
    val number: Long?,
    val type: ColumnStructure.Type?,
    val name: String?,
    val availableSelection: List<String>?,
    val editBooleanOperator: ColumnStructure.EditBooleanOperator?,
    val editConditions: List<EditConditionDto>?,
    val visible: Boolean?,
    val editable: Boolean?,
    val stepSet: Request.IDString?,
    val value: JsonElement?
) : Serializable {
    /**
     * Replaces the generated toString. StringBuilder appends null fields as the text "null". Each
     * decode/append pair must follow the field order, or labels and values drift apart.
     */
    override fun toString(): String =
        buildString {
            append(StringDecoder.decode(-225188110592975L))
            append(id)
            append(StringDecoder.decode(-225269714971599L))
            append(number)
            append(StringDecoder.decode(-225312664644559L))
            append(type)
            append(StringDecoder.decode(-225347024382927L))
            append(name)
            append(StringDecoder.decode(-225381384121295L))
            append(availableSelection)
            append(StringDecoder.decode(-225475873401807L))
            append(editBooleanOperator)
            append(StringDecoder.decode(-225574657649615L))
            append(editConditions)
            append(StringDecoder.decode(-225651967060943L))
            append(visible)
            append(StringDecoder.decode(-225699211701199L))
            append(editable)
            append(StringDecoder.decode(-225750751308751L))
            append(stepSet)
            append(StringDecoder.decode(-225797995949007L))
            append(value)
            // The closing parenthesis is a plain literal, unlike the decoded labels.
            append(")")
        }
}
