package com.quadatro.core.data

import io.reactivex.functions.Function

/** Mappings of a read's result. */
object ResultMappers {
    /** The read's result as the list of its rows (the calendars the schedule store read). */
    @JvmField
    val resultMapper: Function<Any, Any> = Function { result -> result as List<*> }
}
