/*
 * Function value that passes a list of DeferredAction items straight to
 * ModelListExtensions.processItems; its body matches ProcessUnitItems8, 10 and 12.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.system.extensions.ModelListExtensions

internal class ProcessUnitItems6(private val modelListExtensions: ModelListExtensions) :
    (List<androidx.room.DeferredAction>) -> Unit {
    override fun invoke(items: List<androidx.room.DeferredAction>) {
        modelListExtensions.processItems(items)
    }
}
