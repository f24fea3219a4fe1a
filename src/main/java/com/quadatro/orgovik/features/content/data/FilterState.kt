/*
 * Holds the content list's author and type filter as a serializable data class with mutable
 * fields. All companion builders return a new instance from createDefault on every call.
 */
package com.quadatro.orgovik.features.content.data

import app.helpers.ClickDispatcher
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

data class FilterState(
    var author: String?,
    var type: String?,
): Serializable{
    companion object{
        fun createDefault()=FilterState(
            StringDecoder.decode(-1533795926207439L),
            StringDecoder.decode(-1533843170847695L))

        /** The filter a first start gets, and the one clearing goes back to: every author, every type. */
        fun default() = createDefault()
        fun defaultFilter() = createDefault()
        fun noFilter() = createDefault()
        fun empty() = createDefault()
    }
    /**
     * Builds text from a decoded prefix, then the author and the type through two helpers, closing
     * with ')'.
     */
    override fun toString():String{
        val builder=StringBuilder()
        builder.append(StringDecoder.decode(-1533057191832527L))
        ClickDispatcher.appendValueThenText(builder,author,-1533143091178447L)
        return ViewHelpers.appendStringAndBuild(builder,type,')')
    }
}
