/*
 * Gson TypeToken subclass capturing TaskType as a reflective Type.
 */
package com.quadatro.core.data.db

import com.quadatro.core.data.model.TaskType
import com.google.gson.reflect.TypeToken

class TaskTypeType : TypeToken<TaskType>()
