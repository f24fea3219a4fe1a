package com.quadatro.core.data

import io.reactivex.functions.Function

/** Mappings of the per-item results of a stream. */
object ItemMappers {
    /** Each item's list of results, emitted one by one (the calendars' event lists into events). */
    @JvmField
    val flowableOfItems: Function<Any, Iterable<Any>> = Function { list ->
        @Suppress("UNCHECKED_CAST")
        list as List<Any>
    }
}
