package com.quadatro.core.global.data

/** The state of one step of the sync (SyncStateRepository), as the sync dialog shows it. */
enum class SyncWorkerTaskState {
    RUNNING,
    SUCCESS,
    WARNING,
    ERROR
}
