/*
 * Describes a mutable, Serializable request category with an id, an optional parentId, a title and
 * a clazz.
 */
package com.quadatro.core.data.model

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
data class RequestCategory(
    var id: String,
    var parentId: String?,
    var title: String,
    var clazz: String
) : Serializable {
    override fun toString(): String {
        // Fields are appended in declaration order, and only parentId goes through the
        // nullable-value helper. The final helper adds ')' and returns the text.
        val sb = StringBuilder(StringDecoder.decode(-219785041734607L))
        ViewHelpers.appendStringText(sb, id, -219870941080527L)
        AppUtils.appendText(sb, parentId, -219922480688079L)
        ViewHelpers.appendStringText(sb, title, -219961135393743L)
        return AppUtils.appendCharAndBuild(sb, clazz, ')')
    }
}
