/*
 * Room type converters that store a List<ColumnStructure> column as Gson JSON text and parse it
 * back, with null or empty text read as a null list.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.ColumnStructure
import java.lang.reflect.Type

class ColumnStructureListConverter {

    private val gson = Gson()

    @TypeConverter
    fun deserialize(list: String?): List<ColumnStructure>? {
        return if (list.isNullOrEmpty()) null
        else {
            // The TypeToken keeps the ColumnStructure element type, which plain List::class would
            // lose to erasure, so Gson can build the right objects.
            val entityListType: Type = ColumnStructureListTypeToken().type
            gson.fromJson<List<ColumnStructure>>(list, entityListType)
        }
    }

    @TypeConverter
    fun serialize(list: List<ColumnStructure>?): String {
        // A null list becomes the fixed StringDecoder string, so serialize always returns non-null
        // text for the column.
        return list?.let { gson.toJson(it) }
            ?: strings.StringDecoder.decode(-166248274389967L)
    }
    class ColumnStructureListTypeToken : TypeToken<List<ColumnStructure>>()
}
