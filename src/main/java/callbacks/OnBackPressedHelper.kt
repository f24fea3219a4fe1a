package callbacks

import com.google.gson.Gson
import com.quadatro.core.data.db.EditBooleanOperatorType
import com.quadatro.core.data.model.ColumnStructure

/**
 * The app's Room converter of a request step's edit operator, read back from the JSON text the
 * DAOs write. NULL stays null.
 */
class OnBackPressedHelper {
    fun stringToOperator(value: String?): ColumnStructure.EditBooleanOperator? =
        value?.let { Gson().fromJson<ColumnStructure.EditBooleanOperator>(it, EditBooleanOperatorType().type) }

    fun toEditBooleanOperator(value: String?) = stringToOperator(value)
}
