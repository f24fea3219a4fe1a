package com.quadatro.orgovik.system.extensions

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.quadatro.orgovik.workers.ChunkProgressStep

/** Posts the batch being written as the worker's WorkManager progress. */
fun ListenableWorker.postProgress(step: ChunkProgressStep) {
    setProgressAsync(workDataOf("chunk" to step.index))
}
