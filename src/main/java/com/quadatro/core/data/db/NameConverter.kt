/*
 * Room type converter that stores a Name as Gson JSON and reads it back by passing NameTypeToken's
 * type to the imported fromJson helper, then casting.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadatro.core.data.model.Name
import com.quadatro.core.system.dialogs.fromJson

class NameConverter {
    @TypeConverter
    fun fromJson(e: String): Name {
        return fromJson(e, NameTypeToken().type) as Name
    }

    @TypeConverter
    fun toJson(name: Name): String {
        return Gson().toJson(name)
    }
}
