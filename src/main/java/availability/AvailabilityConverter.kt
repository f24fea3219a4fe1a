package availability

import com.google.gson.Gson
import com.quadatro.core.data.db.EditConditionListType
import com.quadatro.core.data.db.RequestIdStringType
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestStep

/**
 * The app's Room converter of a request step's edit conditions and step set, read back from the
 * JSON text the DAOs write. NULL stays null.
 */
class AvailabilityConverter {
    private val gson = Gson()

    fun stringToList(value: String?): List<RequestStep.EditCondition>? =
        value?.let { gson.fromJson<List<RequestStep.EditCondition>>(it, EditConditionListType().type) }

    fun toEditConditions(value: String?) = stringToList(value)

    fun stringToIdString(value: String?): Request.IDString? =
        value?.let { gson.fromJson<Request.IDString>(it, RequestIdStringType().type) }

    fun toIdString(value: String?) = stringToIdString(value)
}
