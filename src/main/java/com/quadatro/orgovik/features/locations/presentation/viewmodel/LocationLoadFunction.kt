/*
 * Turns a task id into a stream built from the repository's watched data for rootId and that task,
 * handing it to f_2 with a ProgressReporter attached through l.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.internal.operators.completable.f_2
import io.reactivex.internal.operators.flowable.y
import io.reactivex.functions.Function

class LocationLoadFunction(
    private val viewModel: LocationsViewModel2,
    private val rootId: Long,
    private val leafIds: Set<Long>,
    private val onProgress: (Int) -> Unit
) : Function<Long, Any> {
    
    override fun apply(taskId: Long): Any {
        // The reporter gets the same leafIds, onProgress and this call's taskId.
        return f_2(
            y(viewModel.dataRepository.watchTaskData(rootId, taskId))
                .l(ProgressReporter(leafIds, taskId, onProgress))
        )
    }
}
