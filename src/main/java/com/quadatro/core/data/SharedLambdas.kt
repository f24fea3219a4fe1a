package com.quadatro.core.data

import io.reactivex.functions.Function

/** Functions the dispatchers share. */
object SharedLambdas {

    /** A list of lists as one list, in order. */
    @JvmField
    val LIST_MAPPER = Function<List<Any>, List<Any?>> { lists -> lists.flatMap { it as List<*> } }
}
