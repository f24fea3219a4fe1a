package converters

import androidx.room.TypeConverter
import com.quadatro.core.data.model.LocationInfo

/** Room converter of [LocationInfo.Availability]: stored as the constant's name, null as NULL. */
class AvailabilityConverter {
    @TypeConverter
    fun fromAvailability(value: LocationInfo.Availability?): String? = value?.name

    @TypeConverter
    fun toAvailability(value: String?): LocationInfo.Availability? =
        value?.let { name -> LocationInfo.Availability.values().firstOrNull { it.name == name } }
}
