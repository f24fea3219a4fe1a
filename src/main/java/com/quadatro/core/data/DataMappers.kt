package com.quadatro.core.data

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** Mappings between the chunked database reads and their merged results. */
object DataMappers {
    /** The per-chunk organization lists merged into one list, chunk order kept. */
    @JvmField
    val organizationFlatten: Function<Any, Any> = Function { chunks -> (chunks as List<*>).flatMap { it as List<*> } }

    /** A list read at once, emitted item by item. */
    @JvmField
    val flowableOfEntities: Function<Any, Publisher<Any>> = Function { list ->
        @Suppress("UNCHECKED_CAST")
        Flowable.fromIterable(list as List<Any>)
    }
}
