/*
 * Tracks a sync run as a list of task items, each carrying its own state and progress flows, and
 * derives overall progress and error status from them. Every mutator acts on the first item in the
 * list, treating it as the current task, and does nothing when the list is empty. Both abort and
 * reset clear the list, but abort sets the aborted flag to true while reset sets it back to false.
 */
package com.quadatro.core.global.data

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class SyncStateRepository(
    preferences: SharedPreferences,
) {

    val tasks: MutableStateFlow<List<SyncWorkerTaskItem>> = MutableStateFlow(emptyList())

    /**
     * This flow returns the overall progress (0..1) of the sync process, derived from the position of the
     * current task type and the progress within that task.
     */
    val globalProgress: Flow<Float> =
        tasks.flatMapLatest { tasks ->
            val totalTimes = SyncWorkerTaskType.entries.size
            // Each earlier task type counts as one finished unit: with 4 types, a first task of
            // ordinal 1 at progress 0.5 gives (1 + 0.5) / 4 = 0.375.
            val startsFrom = tasks.firstOrNull()?.type?.ordinal ?: 0

            (tasks.firstOrNull()?.progress ?: flowOf<Float>()).mapLatest {
                (startsFrom + it) / totalTimes
            }
        }

    /**
     * This flow returns true if any of the sync tasks has raised an error.
     */
    val isErrorState: Flow<Boolean> =
        tasks.flatMapLatest { tasks ->
            combine(*tasks.map { it.state }.toTypedArray()) { it }
                .mapLatest { states ->
                    states.any { it == SyncWorkerTaskState.ERROR }
                }
        }

    val aborted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val paused: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun markCurrentError() {
        tasks.value.firstOrNull()?.state?.value = SyncWorkerTaskState.ERROR
    }

    fun setCurrentProgress(progress: Float) {
        tasks.value.firstOrNull()?.progress?.value = progress
    }

    fun markCurrentSuccess() {
        tasks.value.firstOrNull()?.state?.value = SyncWorkerTaskState.SUCCESS
    }

    fun reset() {
        aborted.value = false
        tasks.value = emptyList()
    }

    fun addTask(type: SyncWorkerTaskType) {
        val newItem = SyncWorkerTaskItem(
            type = type,
            state = MutableStateFlow(SyncWorkerTaskState.RUNNING),
            progress = MutableStateFlow(0f),
        )
        // distinctBy keeps the first item per type, so adding a type already present is ignored
        // and its existing state and progress are kept.
        tasks.value = (tasks.value + newItem).distinctBy { it.type }
    }

    fun markCurrentWarning() {
        tasks.value.firstOrNull()?.state?.value = SyncWorkerTaskState.WARNING
    }

    fun abort() {
        tasks.value = emptyList()
        aborted.value = true
    }
}
