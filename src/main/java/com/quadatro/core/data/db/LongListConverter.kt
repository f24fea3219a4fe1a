/*
 * Room type converters that write a List<Long> as Gson JSON and read it back through fromJson,
 * using decoded sentinel strings for null.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.system.dialogs.fromJson

class LongListConverter {

    @TypeConverter
    fun deserialize(str: String?): List<Long>? {
        // Text equal to the decoded sentinel reads back as null; everything else is parsed with
        // the List<Long> token.
        return if (str == strings.StringDecoder.decode(-166673476152271L)) null
        else fromJson(str, LongListTypeToken().type)
    }

    @TypeConverter
    fun serialize(list: List<Long>?): String {
        // A new Gson instance is made on each non-null write.
        return if (list == null) strings.StringDecoder.decode(-166677771119567L)
        else Gson().toJson(list)
    }

    class LongListTypeToken : TypeToken<List<Long>>() {}
}
