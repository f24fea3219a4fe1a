/*
 * Holds a person's name in three parts, which Gson maps to the JSON keys first, middle and last.
 * Only middle may be null.
 */
package com.quadatro.core.data.model

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import strings.StringDecoder
import java.io.Serializable

@Keep
data class Name(
    @field:SerializedName("first") val first: String,
    @field:SerializedName("middle") val middle: String?,
    @field:SerializedName("last") val last: String
) : Serializable {
    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode(-215318275746767L))
        ViewHelpers.appendStringText(sb, first, -215369815354319L)
        // Middle uses the same helper that the other classes here use for their nullable fields.
        // First and last use the non-null helper.
        AppUtils.appendText(sb, middle, -215412765027279L)
        return AppUtils.appendCharAndBuild(sb, last, ')')
    }
}
