package com.quadatro.core.global.data

/**
 * The steps of a full sync, in the order SyncWorker runs them; SyncStateRepository derives the
 * overall progress from a step's position in this list.
 */
enum class SyncWorkerTaskType {
    USER,
    ALL_MEMBERS,
    TASKS,
    REQUESTS,
    CONTENT,
    CHECK_DATA_ACTUAL,
    TASK_RELATED_FILES,
    DOWNLOAD_TREE_TERRITORIES,
    DOWNLOAD_TREE_ORGANIZATIONS,
    DOWNLOAD_TREE_GEOCATEGORIES,
    DOWNLOAD_TREE_REQUEST_CATEGORIES,
    DOWNLOAD_TREE_SOCIAL_STATUSES,
    PROCESSING_TREE_TERRITORIES,
    PROCESSING_TREE_ORGANIZATIONS,
    PROCESSING_TREE_GEOCATEGORIES,
    PROCESSING_TREE_REQUEST_CATEGORIES,
    PROCESSING_TREE_SOCIAL_STATUSES,
    TASKDATA;

    /** The step's name as the sync dialog lists it (e.g. "Download tree territories"). */
    val text: String
        get() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
