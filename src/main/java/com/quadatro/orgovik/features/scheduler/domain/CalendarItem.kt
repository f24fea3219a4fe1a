/*
 * Serializable calendar entry with an id, a name and an account, read back from menu item intent
 * extras; toString builds its text through helper calls and ends with the account followed by ')'.
 */
package com.quadatro.orgovik.features.scheduler.domain

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import strings.StringDecoder

import java.io.Serializable

data class CalendarItem(val id: Long, val name: String, val account: String) :
    Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1355593438129103L))
        ViewHelpers.appendLongs(builder, id, -1355666452573135L)
        ViewHelpers.appendStringText(builder, name, -1355700812311503L)
        return AppUtils.appendCharAndBuild(builder, account, ')')
    }

}
