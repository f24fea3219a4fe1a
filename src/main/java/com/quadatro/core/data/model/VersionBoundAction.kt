/*
 * Holds four nullable strings as a serializable data class, and overrides toString to build its
 * text in one StringBuilder from decoded labels and each field in turn.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import java.io.Serializable
import json.JsonKey
import strings.StringDecoder

@Keep
data class VersionBoundAction(
    val title: String?,
    val action: String?,
    @field:JsonKey("relative_target") val relativeTarget: String?,
    val target: String?,
) : Serializable {
    override fun toString(): String {
        val out = StringBuilder()
        out.append(StringDecoder.decode(-239855423908815L))
        AppUtils.appendText(out, title, -239967093058511L)
        AppUtils.appendText(out, action, -240010042731471L)
        AppUtils.appendText(out, relativeTarget, -240087352142799L)
        // The target field comes last and is handed over with the closing ')' for the helper to
        // finish the text.
        return ViewHelpers.appendStringAndBuild(out, target, ')')
    }
}
