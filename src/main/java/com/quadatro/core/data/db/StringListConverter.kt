/*
 * Room type converters that store a List<String> as Gson JSON and read it back through fromJson,
 * using decoded sentinel strings for null.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.system.dialogs.fromJson

class StringListConverter {

    @TypeConverter
    fun deserialize(str: String?): List<String>? {
        // Text equal to the decoded sentinel reads back as null; other text is parsed with the
        // List<String> token.
        return if (str == strings.StringDecoder.decode(-167107267849167L)) null
        else fromJson(str, StringListTypeToken().type)
    }

    @TypeConverter
    fun serialize(list: List<String>?): String {
        return if (list == null) strings.StringDecoder.decode(-167111562816463L)
        else Gson().toJson(list)
    }

    class StringListTypeToken : TypeToken<List<String>>() {}
}
