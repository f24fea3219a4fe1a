package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

/**
 * One column (question) of a task's poll as the server describes it: what it asks ([type], [name],
 * [description]), how it is filled in ([availableSelection], [validator], [fileType]) and when it
 * may be edited or is shown ([editConditionColumns], [hideWhenEditConditionFails]). Answers refer
 * to it by [id].
 */
@Keep
data class ColumnStructure(
    @JsonKey("id") val id: String,
    @JsonKey("number") var number: Long?,
    @JsonKey("type") val type: Type?,
    @JsonKey("tag") val tag: Tags?,
    @JsonKey("description") val description: String?,
    @JsonKey("name") val name: String,
    @JsonKey("readonly") val readonly: Boolean?,
    @JsonKey("hidden") val hidden: Boolean?,
    @JsonKey("availableSelection") var availableSelection: List<String>?,
    @JsonKey("validator") var validator: Validator?,
    @JsonKey("predefinedField") val predefinedField: PredefinedField?,
    @JsonKey("fileType") val fileType: FileType?,
    @JsonKey("displayResidents") val displayResidents: Boolean?,
    @JsonKey("button") val button: ButtonTarget?,
    @JsonKey("complexType") val complexType: ComplexType?,
    @JsonKey("editConditionColumns") val editConditionColumns: List<ConditionColumn>?,
    @JsonKey("editBooleanOperator") val editBooleanOperator: EditBooleanOperator?,
    @JsonKey("hideWhenEditConditionFails") val hideWhenEditConditionFails: Boolean?,
    @JsonKey("colorConditionColumns") val colorConditionColumns: List<ConditionColumn>?,
    @JsonKey("colorBooleanOperator") val colorBooleanOperator: ColorBooleanOperator?,
    @JsonKey("color") val color: String?,
    @JsonKey("otherColor") val otherColor: String? = null,
) : Serializable {

    /** A file question takes one file for the *_ONE kinds and several for the *_MANY kinds. */
    val isSingleFile: Boolean
        get() = fileType == FileType.IMAGE_ONE || fileType == FileType.AUDIO_ONE ||
                fileType == FileType.DOC_ONE || fileType == FileType.VIDEO_ONE

    /** In the order of the question type codes: the poll adapters take values()[code - 2] (STRING is code 2). */
    @Keep
    enum class Type {
        STRING, LONGTEXT, URL, NUMBER, PERCENT, DATE, GEOPOINT, INSTANT, FILES, SELECT, MULTISELECT,
        AUDIO, GEOPOINTS_AND_INSTANTS, GEOPOINT_MANUALLY, MEMBER_REQUEST, MEMBER, INTEGER, VOID, PREDEFINED
    }

    /** What the answer of a column stands for, where the app treats it specially. */
    @Keep
    enum class Tags {
        UNKNOWN, STATUS, VALUE, PHONE, CREATE_MEMBER, LOCATION_ID, CATEGORY_IDS,
        CANVASSING_MATERIAL_DROPPED, PICKETING_DATE, PICKETING_TIME, PICKETING_GIVEN,
        PICKETING_HANDED_OUT, PICKETING_NEEDED_MORE, OWNER, VOLUME, INDOOR_VALUE, POINT_VALUE
    }

    /** A member field a PREDEFINED column shows and edits; named as the member's property. */
    @Keep
    @Suppress("EnumEntryName")
    enum class PredefinedField {
        lastName, firstName, middleName, phone, age, loyalty, activity, votingMode,
        expectedArrivalTime, electionParticipationProbability, ourCandidateCommitment
    }

    @Keep
    enum class FileType {
        IMAGE_ONE, IMAGE_MANY, AUDIO_ONE, AUDIO_MANY, DOC_ONE, DOC_MANY, VIDEO_ONE, VIDEO_MANY
    }

    /** Where the poll goes when the column's button is tapped. */
    @Keep
    enum class ButtonTarget { SAVE_AND_CONTINUE, LEAVE_APARTMENT }

    /** Text kinds whose format is checked (e-mail, phone). */
    @Keep
    enum class ComplexType(val responseRequired: Boolean = false) { EMAIL, PHONE }

    @Keep
    enum class EditBooleanOperator { AND, OR }

    @Keep
    enum class ColorBooleanOperator { AND, OR }

    /** A condition on the answer of another column. */
    @Keep
    data class Condition(
        @JsonKey("column") val column: String?,
        @JsonKey("operator") val operator: Operator?,
        @JsonKey("conditionValue") val conditionValue: String?,
        @JsonKey("conditionNotEmpty") val conditionNotEmpty: Boolean = false,
    ) : Serializable {
        @Keep
        enum class Operator { EQUAL, NOT_EQUAL, GREATER, GREATER_OR_EQUAL, LESS, LESS_OR_EQUAL }
    }

    /** One entry of the edit or colour conditions of a column. */
    @Keep
    data class ConditionColumn(
        @JsonKey("condition") val condition: Condition,
    ) : Serializable

    /**
     * Limits on an answer: a range (min..max by step) for numbers and sliders, a time range
     * (from/to, inclusive or not) for dates.
     */
    @Keep
    data class Validator(
        @JsonKey("type") val type: String?,
        @JsonKey("from") val from: Long?,
        @JsonKey("to") val to: Long?,
        @JsonKey("inclusive") val inclusive: Boolean?,
        @JsonKey("min") val min: Int?,
        @JsonKey("max") val max: Int?,
        @JsonKey("step") val step: Int?,
    ) : Serializable {
        /** The time bounds as (timestamp, inclusive) pairs; null where a side has no bound. */
        val timestampRange: Pair<Pair<Long, Boolean>?, Pair<Long, Boolean>?>
            get() = Pair(from?.let { it to (inclusive ?: true) }, to?.let { it to (inclusive ?: true) })

        companion object {
            const val TYPE_RANGE_VALIDATOR = "range"
        }
    }
}
