package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.functions.Function

class ProgressReporter(
    private val leafIds: Set<Long>,
    private val taskId: Long,
    private val onProgress: (Int) -> Unit
) : Function<List<*>, Unit> {
    
    // Reports the task's position among the leaf ids, scaled to 0..1000
    override fun apply(list: List<*>) {
        // Position follows the set's iteration order; an id missing from leafIds yields -1 and a
        // negative value.
        val index = leafIds.indexOf(taskId)
        val progress = index.toFloat() / leafIds.size
        // Example: index 2 of 4 leaves gives 500; the last leaf stays below 1000.
        onProgress((progress * 1000).toInt())
    }
}
