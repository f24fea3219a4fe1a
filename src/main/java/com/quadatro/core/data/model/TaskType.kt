package com.quadatro.core.data.model

import androidx.annotation.Keep

/** Kind of a task; the server sends the constant's name. */
@Keep
enum class TaskType {
    CALL_TASK,
    CANVASSING_TASK,
    DELIVERING_TASK,
    PICKETING_TASK,
    POSTING_TASK,
    EXIT_POLL_TASK,
    MEMBER_REQUEST,
    GROUP_TASK,
    COMMON_TASK
}
