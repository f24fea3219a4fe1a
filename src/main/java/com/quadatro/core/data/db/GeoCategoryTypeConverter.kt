/*
 * Room type converters that store GeoCategory.Type as its Gson JSON form and read it back through
 * the shared fromJson helper.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.system.dialogs.fromJson

class GeoCategoryTypeConverter {

    @TypeConverter
    fun deserialize(str: String): GeoCategory.Type {
        // The column is treated as non-null in both directions; there is no empty or null branch
        // here.
        return fromJson(str, GeoCategoryTypeTypeToken().type)
    }

    @TypeConverter
    fun serialize(user: GeoCategory.Type): String {
        return Gson().toJson(user)
    }

    class GeoCategoryTypeTypeToken : TypeToken<GeoCategory.Type>()
}
