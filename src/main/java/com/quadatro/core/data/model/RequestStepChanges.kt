package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.offline.OfflineChanges
import json.JsonKey
import strings.StringDecoder
import java.io.Serializable

/**
 * Editable changes of a [RequestStep]
 */
@Keep
data class RequestStepChanges(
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
    var number: Long,
    /**
     * Type of data
     */
    @JsonKey("type")
    var type: ColumnStructure.Type,
    /**
     * Name of the step
     */
    @JsonKey("name")
    var name: String,
    /**
     * Values available for selection
     */
    @JsonKey("availableSelection")
    var availableSelection: List<String>?,
    /**
     * Boolean operator for the edit conditions
     */
    @JsonKey("editBooleanOperator")
    var editBooleanOperator: ColumnStructure.EditBooleanOperator?,
    /**
     * Edit conditions
     */
    @JsonKey("editConditions")
    var editConditions: List<RequestStep.EditCondition>?,
    /**
     * Is visible?
     */
    @JsonKey("visible")
    var visible: Boolean,
    /**
     * Is editable?
     */
    @JsonKey("editable")
    var editable: Boolean,
    /**
     * Step set
     */
    @JsonKey("stepSet")
    var stepSet: Request.IDString?,
    /**
     * Value data
     */
    @JsonKey("value")
    var value: String?
) : OfflineChanges<RequestStep>(), Step, Serializable {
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
        // Must give the same label as RequestStep.stepName for the same number and name, so that
        // both Step forms show alike.
        append(number).append(StringDecoder.decode(-224204563082191L))
        append(name)
    }

    /**
     * Every field compared here is a var. An instance changed after being put into a hash-based
     * set or map no longer matches its stored bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestStepChanges) return false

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
     * type is non-null in this class, so it is hashed without a null fallback, unlike RequestStep.
     * Any other field must follow the same null-as-0 rule as equals' nullable fields. The result
     * changes whenever any var is reassigned.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + requestLocalId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (availableSelection?.hashCode() ?: 0)
        result = 31 * result + (editBooleanOperator?.hashCode() ?: 0)
        result = 31 * result + (editConditions?.hashCode() ?: 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (editable) 1 else 0)
        result = 31 * result + (stepSet?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Same layout as RequestStep.toString: each field is followed by the next separator, nulls
     * print as "null", and the output closes with ')'.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode(-224372066806735L))
            append(localId).append(StringDecoder.decode(-224492325891023L))
            append(requestLocalId).append(StringDecoder.decode(-224569635302351L))
            append(id).append(StringDecoder.decode(-224595405106127L))
            append(number).append(StringDecoder.decode(-224638354779087L))
            append(type).append(StringDecoder.decode(-224672714517455L))
            append(name).append(StringDecoder.decode(-224707074255823L))
            append(availableSelection).append(StringDecoder.decode(-224801563536335L))
            append(editBooleanOperator).append(StringDecoder.decode(-224900347784143L))
            append(editConditions).append(StringDecoder.decode(-224977657195471L))
            append(visible).append(StringDecoder.decode(-225024901835727L))
            append(editable).append(StringDecoder.decode(-225076441443279L))
            append(stepSet).append(StringDecoder.decode(-225123686083535L))
            append(value).append(')')
        }.toString()
    }
}
