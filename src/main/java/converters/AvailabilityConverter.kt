package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadatro.core.data.db.RequesterType
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.Requester

/** Room converter of [LocationInfo.Availability]: stored as the constant's name, null as NULL. */
class AvailabilityConverter {
    @TypeConverter
    fun fromAvailability(value: LocationInfo.Availability?): String? = value?.name

    @TypeConverter
    fun toAvailability(value: String?): LocationInfo.Availability? =
        value?.let { name -> LocationInfo.Availability.values().firstOrNull { it.name == name } }

    /** A task's requester, stored as JSON (as the task writer binds it); a missing one reads back with id 0 and no details. */
    fun deserializeRequester(json: String?): Requester =
        json?.let { Gson().fromJson<Requester>(it, RequesterType().type) }
            ?: Requester(0L, null, null, null, null, null, null, null, null, null, null, null, null)
}
