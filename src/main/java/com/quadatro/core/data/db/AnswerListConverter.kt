/*
 * Room type converters that store a List<Answer> column as Gson JSON text and read it back,
 * turning null or empty text into a null list.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.surveySubjects.Answer
import java.lang.reflect.Type

class AnswerListConverter {

    private val gson = Gson()

    @TypeConverter
    fun deserialize(list: String?): List<Answer>? {
        return if (list.isNullOrEmpty()) null
        else {
            // The TypeToken subclass keeps the List<Answer> type argument at runtime, so Gson
            // builds Answer objects instead of generic maps.
            val entityListType: Type = AnswerListTypeToken().type
            gson.fromJson<List<Answer>>(list, entityListType)
        }
    }

    @TypeConverter
    fun serialize(list: List<Answer>?): String {
        // A null list is written as the fixed StringDecoder string, so the column always receives
        // text and never SQL NULL.
        return list?.let { gson.toJson(it) }
            ?: strings.StringDecoder.decode(-166467317722063L)
    }
    class AnswerListTypeToken : TypeToken<List<Answer>>()
}
