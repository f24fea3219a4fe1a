/*
 * Room type converters that store a List<ResultFilter> as Gson JSON and restore it through the
 * shared fromJson helper, with decoded sentinel strings for null.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.ResultFilter
import com.quadatro.core.system.dialogs.fromJson

class ResultFilterListConverter {

    @TypeConverter
    fun deserialize(str: String?): List<ResultFilter>? {
        // Only an exact match with the decoded sentinel yields null; other input goes to fromJson
        // with the List<ResultFilter> token.
        return if (str == strings.StringDecoder.decode(-166896814451663L)) null
        else fromJson(str, ResultFilterListTypeToken().type)
    }

    @TypeConverter
    fun serialize(list: List<ResultFilter>?): String {
        // Null is written as its own decoded string, and a non-null list goes through a newly
        // built Gson.
        return if (list == null) strings.StringDecoder.decode(-166901109418959L)
        else Gson().toJson(list)
    }

    class ResultFilterListTypeToken : TypeToken<List<ResultFilter>>() {}
}
