package com.quadatro.orgovik.workers

import com.quadatro.core.system.extensions.ModelListExtensions

/**
 * Forwards the list unchanged to processItems; same behaviour as other ProcessUnitItems.
 */
internal class ProcessUnitItems12(private val modelListExtensions: ModelListExtensions) :
    (List<Unit>) -> Unit {
    override fun invoke(items: List<Unit>) {
        modelListExtensions.processItems(items)
    }
}
