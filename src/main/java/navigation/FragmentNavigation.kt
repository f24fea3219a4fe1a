package navigation

import com.google.gson.Gson
import com.quadatro.core.data.db.ColumnStructureTypeType
import com.quadatro.core.data.db.RequestMemberType
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Request

/**
 * The app's Room converter of a request's member and of a step's column type, stored as JSON text
 * (the request DAOs hold instances). NULL stays null on reading.
 */
class FragmentNavigation {
    private val gson = Gson()

    /** Member to stored text; a missing member is stored as JSON null, never as SQL NULL. */
    fun memberToString(member: Request.Member?): String = gson.toJson(member)

    fun stringToMember(value: String?): Request.Member? =
        value?.let { gson.fromJson<Request.Member>(it, RequestMemberType().type) }

    fun stringToType(value: String?): ColumnStructure.Type? =
        value?.let { gson.fromJson<ColumnStructure.Type>(it, ColumnStructureTypeType().type) }

    fun toColumnType(value: String?): ColumnStructure.Type? = stringToType(value)
}
