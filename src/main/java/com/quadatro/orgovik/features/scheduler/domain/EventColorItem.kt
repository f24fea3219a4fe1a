/*
 * Serializable value holding an id, a key and an Int colour; toString builds its text through
 * helper calls and ends with the colour followed by ')'.
 */
package com.quadatro.orgovik.features.scheduler.domain

import app.helpers.ViewHelpers

import java.io.Serializable

import strings.StringDecoder

data class EventColorItem(
    val id: Long,
    val key: String,
    val color: Int
) :
    Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1355915560676303L))
        ViewHelpers.appendLongs(builder, id, -1355997165054927L)
        ViewHelpers.appendStringText(builder, key, -1356027229825999L)
        return ViewHelpers.appendIntAndBuild(builder, color, ')')
    }

}
