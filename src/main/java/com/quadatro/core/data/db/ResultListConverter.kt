/*
 * Room type converters that store a List<Result> as Gson JSON and restore it through fromJson,
 * with decoded sentinel strings for null.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.Result
import com.quadatro.core.system.dialogs.fromJson

class ResultListConverter {

    @TypeConverter
    fun deserialize(str: String?): List<Result>? {
        // Input equal to the decoded sentinel gives null; any other text is parsed as List<Result>
        // by the shared helper.
        return if (str == strings.StringDecoder.decode(-166785145301967L)) null
        else fromJson(str, ResultListTypeToken().type)
    }

    @TypeConverter
    fun serialize(list: List<Result>?): String {
        return if (list == null) strings.StringDecoder.decode(-166789440269263L)
        else Gson().toJson(list)
    }

    class ResultListTypeToken : TypeToken<List<Result>>() {}
}
