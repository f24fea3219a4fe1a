package k4

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadatro.core.data.db.TaskTypeType
import com.quadatro.core.data.model.TaskType

/** Room converter of a task's type, stored as JSON text like the other enum converters. */
class TaskTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun serialize(type: TaskType): String = gson.toJson(type)

    @TypeConverter
    fun deserialize(value: String?): TaskType? =
        value?.let { gson.fromJson<TaskType>(it, TaskTypeType().type) }

    /** The same conversions under the names TaskDaoImpl calls. */
    fun fromTaskType(type: TaskType): String = serialize(type)

    fun toTaskType(value: String?): TaskType? = deserialize(value)
}
