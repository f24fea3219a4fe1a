/*
 * Holds a menu entry's nullable description and id as a Serializable data class. Its toString
 * assembles its text through shared StringBuilder helpers.
 */
package com.quadatro.core.data.model

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
data class MenuDto(
    val description: String?,
    val id: String?
) : Serializable {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(-214055555361743L))
        AppUtils.appendText(sb, description, -214145749674959L)
        // The id is appended last, and this helper is given the closing ')' and returns the
        // finished text.
        return ViewHelpers.appendAndClose(sb, id, ')')
    }
}
