/*
 * Builds sort states for the content list by keying each entry of fileds by its position and
 * mapping it to a SortType. SortState receives a mutable copy of that map.
 */
package com.quadatro.orgovik.features.content.data

import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.system.adapters.SortState
import strings.StringDecoder

class ContentSortState(contentstate: Map<Int, SortType>): SortState(contentstate.toMutableMap()) {
    companion object{
        val fileds= listOf(
            StringDecoder.decode(-1533645602352079L),
            StringDecoder.decode(-1533684257057743L),
            StringDecoder.decode(-1533710026861519L),
            StringDecoder.decode(-1533727206730703L))

        /**
         * Maps every index to NONE, e.g. {0:NONE, 1:NONE, 2:NONE, 3:NONE} for the four fields.
         */
        fun createEmpty()= ContentSortState(fileds.withIndex().associate { Pair(it.index,
            SortType.NONE) })

        /**
         * LinkedHashMap keeps index order, and put(0, ASC) replaces the NONE entry, giving {0:ASC,
         * 1:NONE, 2:NONE, 3:NONE}.
         */
        fun createDefault()= ContentSortState(fileds.withIndex().associateTo(LinkedHashMap<Int, SortType>()) { Pair(it.index,
            SortType.NONE) }.apply {
            put(0,SortType.ASC)
        })

        /** The first sort of the content list starts on the first field, ascending. */
        fun defaultFirst() = createDefault()
        /** The second sort starts with no field. */
        fun defaultSecond() = createEmpty()
        /**
         * Each alias builds a new instance on every call rather than sharing one.
         */
        fun defaultFirstState() = defaultFirst()
        fun defaultSecondState() = defaultSecond()
    }
}
