/*
 * Room type converters for a Creator column: Gson JSON on write, the shared fromJson helper on
 * read.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.Creator
import com.quadatro.core.system.dialogs.fromJson

class CreatorConverter {

    @TypeConverter
    fun deserialize(str: String?): Creator {
        // The non-null return type means whatever fromJson yields is handed to Room as a Creator.
        return fromJson(str, CreatorTypeToken().type)
    }

    @TypeConverter
    fun serialize(creator: Creator): String {
        return Gson().toJson(creator)
    }

    class CreatorTypeToken : TypeToken<Creator>()
}
