package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.o_2
import java.io.Serializable

/**
 * Java serialization needs the non-null field values to be serializable too.
 */
@Keep
data class EditConditionDto(
    val dependsOn: String?,
    val notEmpty: Boolean,
    val operator: ColumnStructure.Condition.Operator,
    val value: o_2?,
) : Serializable
