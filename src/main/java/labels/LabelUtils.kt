package labels

import app.tasklist.filter.localizeKey
import app.tasklist.filter.toDisplayText
import com.quadatro.core.data.model.TaskType

/** The task filter's display labels: a filter key's text, and a task type's name. */
object LabelUtils {
    @JvmStatic
    fun localizeKey(key: String?): String = key.localizeKey()

    @JvmStatic
    fun taskTypeLabel(type: TaskType?): String = type.toDisplayText()
}
