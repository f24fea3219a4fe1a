/*
 * Holds one page of task records with its position and total count, and renders it as text with
 * decoded labels.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import app.helpers.AppUtils
import strings.StringDecoder

@Keep
data class TaskDataPartDto(
    val pos: Long?,
    val total_count: Long?,
    val data: List<TaskDataDto>?
) {

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-231463057812431L))
        AppUtils.appendLongText(builder, pos, -231553252125647L)
        AppUtils.appendLongText(builder, total_count, -231617676635087L)
        // The record list and the closing ')' go to one helper, and its result is returned as the
        // whole string.
        return AppUtils.appendListAndBuild(builder, data, ')')
    }
}
