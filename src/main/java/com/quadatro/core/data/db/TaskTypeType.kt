package com.quadatro.core.data.db

import com.quadatro.core.data.model.TaskType

/**
 * A named subclass keeps TaskType in its class signature, readable at runtime.
 */
class TaskTypeType : nb.a_2<TaskType>()
