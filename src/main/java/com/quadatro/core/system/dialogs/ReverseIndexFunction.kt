/*
 * Maps index t to lastIndex − t − 1; for example, 10 and 3 give 6.
 */
package com.quadatro.core.system.dialogs

import io.reactivex.functions.Function

class ReverseIndexFunction(val lastIndex: Long) : Function<Any, Any?> {
    override fun apply(t: Any): Any {
        return (lastIndex - t as Long - 1L)
    }
}
