/*
 * Carries a partial task update: the task id plus an optional new status and result percent.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable
import json.JsonKey
import strings.StringDecoder
import text.BuilderHelpers

@Keep
data class FullTaskChanges(
    @JsonKey("id") val id: Long,
    @JsonKey("status") var status: Status?,
    @JsonKey("resultPercent") var resultPercent: Float?
) : Serializable {
    /**
     * Puts decoded text pieces around id, status and resultPercent and ends with ')'; a null
     * status or percent is written as null.
     */
    override fun toString() = with(StringBuilder()) {
        append(StringDecoder.decode(-198512068717519L))
        BuilderHelpers.appendLongThenText(this, id, -198597968063439L)
        append(status).append(StringDecoder.decode(-198640917736399L)).append(resultPercent).append(')')
    }.toString()
}
