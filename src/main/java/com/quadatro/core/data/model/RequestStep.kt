/*
 * RequestStep is an immutable, JSON-mapped record of one step of a request, which the offline
 * layer can use as an OfflineSource and which callers read through the Step interface. getDefault
 * builds a placeholder step for a pair of local ids. EditCondition holds one rule for editing a
 * step, and a step keeps a list of these. The Step accessors return fields unchanged, except that
 * stepId returns localId rather than id and stepName adds the number in front of the name. equals,
 * hashCode and toString are written by hand and compare or print all thirteen constructor fields
 * in declaration order.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineSource
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

/**
 * JsonKey mapped request step model
 */
@Keep
data class RequestStep(
    /**
     * Local id of the step
     */
    @JsonKey("localId")
    val localId: String,
    /**
     * Local id of the parent request
     */
    @JsonKey("requestLocalId")
    val requestLocalId: String,
    /**
     * Id of the step
     */
    @JsonKey("id")
    val id: String,
    /**
     * Ordered number of step
     */
    @JsonKey("number")
    val number: Long,
    /**
     * Type of data
     */
    @JsonKey("type")
    val type: ColumnStructure.Type?,
    /**
     * Name of the step
     */
    @JsonKey("name")
    val name: String,
    /**
     * Values available for selection
     */
    @JsonKey("availableSelection")
    val availableSelection: List<String>?,
    /**
     * Boolean operator for the edit conditions
     */
    @JsonKey("editBooleanOperator")
    val editBooleanOperator: ColumnStructure.EditBooleanOperator?,
    /**
     * Edit conditions
     */
    @JsonKey("editConditions")
    val editConditions: List<EditCondition>?,
    /**
     * Is visible?
     */
    @JsonKey("visible")
    val visible: Boolean,
    /**
     * Is editable?
     */
    @JsonKey("editable")
    val editable: Boolean,
    /**
     * Step set
     */
    @JsonKey("stepSet")
    val stepSet: Request.IDString?,
    /**
     * Value data
     */
    @JsonKey("value")
    val value: String?
) : OfflineSource, Step {
    companion object {
        /**
         * Only the two local ids come from the caller, while id and name come from StringDecoder.
         * number is 0, visible and editable are true, and every nullable field is null, so type is
         * null and a step from here has no selection list, conditions, step set or value.
         */
        fun getDefault(localId: String, requestLocalId: String) = RequestStep(
            localId = localId,
            requestLocalId = requestLocalId,
            id = StringDecoder.decode(-222598245313487L),
            number = 0,
            type = null,
            name = StringDecoder.decode(-222611130215375L),
            availableSelection = null,
            editBooleanOperator = null,
            editConditions = null,
            visible = true,
            editable = true,
            stepSet = null,
            value = null
        )
    }

    /**
     * Edit condition of a step
     */
    @Keep
    data class EditCondition(
        /**
         * Id of the step this condition depends on
         */
        val dependsOn: String?,
        /**
         * Not-empty flag
         */
        val notEmpty: Boolean,
        /**
         * Operator used for the check
         */
        val operator: ColumnStructure.Condition.Operator,
        /**
         * Condition check value
         */
        val value: String?
    ) : Serializable {
        /**
         * Two conditions are equal only when all four fields match. The check returns false at the
         * first field that differs, and a null dependsOn or value equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditCondition) return false

            if (dependsOn != other.dependsOn) return false
            if (notEmpty != other.notEmpty) return false
            if (operator != other.operator) return false
            return value == other.value
        }

        /**
         * Fields are folded with multiplier 31, so conditions that are equal under equals give the
         * same hash. A null field adds 0 and notEmpty adds 1 or 0; for example, dependsOn null and
         * notEmpty true give 31*0+1 = 1 before the operator hash is added.
         */
        override fun hashCode(): Int {
            var result = dependsOn?.hashCode() ?: 0
            result = 31 * result + (if (notEmpty) 1 else 0)
            result = 31 * result + operator.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        /**
         * The text is a decoded prefix, then each field followed by a decoded separator, with ')'
         * at the end. A null field prints as "null".
         */
        override fun toString(): String {
            return StringBuilder().apply {
                append(StringDecoder.decode(-222692734593999L))
                append(dependsOn).append(StringDecoder.decode(-222800108776399L))
                append(notEmpty).append(StringDecoder.decode(-222851648383951L))
                append(operator).append(StringDecoder.decode(-222903187991503L))
                append(value).append(')')
            }.toString()
        }
    }

    /**
     * Implementation of the [Step] from request step value
     */
    override val stepValue: String?
        get() = value

    /**
     * Implementation of the [Step] from request step available values
     */
    override fun stepAvailableSelection(): List<String>? = availableSelection

    /**
     * Implementation of the [Step] from request step editable
     */
    override fun stepEditable(): Boolean = editable

    /**
     * Implementation of the [Step] from request step id
     */
    override fun stepId(): String = localId

    /**
     * Implementation of the [Step] from request step name, prefixed with the step number
     */
    override fun stepName(): String = buildString {
        // The number is written first, then a decoded separator, then the name; number 3 gives
        // "3", the separator and then the name.
        append(number).append(StringDecoder.decode(-223074986683343L))
        append(name)
    }

    /**
     * Lists are compared with List.equals, so availableSelection must match in order, and
     * editConditions match item by item through EditCondition.equals. A null list equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestStep) return false

        if (localId != other.localId) return false
        if (requestLocalId != other.requestLocalId) return false
        if (id != other.id) return false
        if (number != other.number) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (availableSelection != other.availableSelection) return false
        if (editBooleanOperator != other.editBooleanOperator) return false
        if (editConditions != other.editConditions) return false
        if (visible != other.visible) return false
        if (editable != other.editable) return false
        if (stepSet != other.stepSet) return false
        return value == other.value
    }

    /**
     * Fields are folded in the same order that equals checks them, so equal steps give equal
     * hashes. number uses Long.hashCode, and null fields add 0.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + requestLocalId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (availableSelection?.hashCode() ?: 0)
        result = 31 * result + (editBooleanOperator?.hashCode() ?: 0)
        result = 31 * result + (editConditions?.hashCode() ?: 0)
        // Each flag adds 1 when true and 0 when false before the next multiply by 31.
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (editable) 1 else 0)
        result = 31 * result + (stepSet?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are printed in constructor order, each followed by a decoded separator; a null list
     * or null value prints as "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(-223221015571407L))
            append(localId).append(StringDecoder.decode(-223311209884623L))
            append(requestLocalId).append(StringDecoder.decode(-223388519295951L))
            append(id).append(StringDecoder.decode(-223414289099727L))
            append(number).append(StringDecoder.decode(-223457238772687L))
            append(type).append(StringDecoder.decode(-223491598511055L))
            append(name).append(StringDecoder.decode(-223525958249423L))
            append(availableSelection).append(StringDecoder.decode(-223620447529935L))
            append(editBooleanOperator).append(StringDecoder.decode(-223719231777743L))
            append(editConditions).append(StringDecoder.decode(-223796541189071L))
            append(visible).append(StringDecoder.decode(-223843785829327L))
            append(editable).append(StringDecoder.decode(-223895325436879L))
            append(stepSet).append(StringDecoder.decode(-223942570077135L))
            // value is the last field, and ')' closes the text.
            append(value).append(')')
        }.toString()
    }
}
