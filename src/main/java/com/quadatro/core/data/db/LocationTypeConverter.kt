/*
 * Room type converters that store Location.Type as Gson JSON text and read it back through the
 * shared fromJson helper.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.Location
import com.quadatro.core.system.dialogs.fromJson

class LocationTypeConverter {

    @TypeConverter
    fun deserialize(str: String): Location.Type {
        // Both the parameter and the result are non-null, so this converter has no null or empty
        // case.
        return fromJson(str, LocationTypeTypeToken().type)
    }

    @TypeConverter
    fun serialize(user: Location.Type): String {
        return Gson().toJson(user)
    }

    class LocationTypeTypeToken : TypeToken<Location.Type>()
}
