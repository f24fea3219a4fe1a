/*
 * Describes one condition: an optional dependsOn name, a notEmpty flag, an Operator and a nullable
 * raw Gson JSON value.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.JsonElement
import java.io.Serializable

@Keep
data class EditConditionDto(
    val dependsOn: String?,
    val notEmpty: Boolean,
    val operator: ColumnStructure.Condition.Operator,
    val value: JsonElement?,
) : Serializable
