package com.quadatro.orgovik.workers

/** The batch a sync step is writing, posted as the worker's progress. */
data class ChunkProgressStep(val index: Int)
