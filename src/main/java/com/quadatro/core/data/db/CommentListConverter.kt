/*
 * Room type converters that write a List<Comment> as Gson JSON and read it back through the shared
 * fromJson helper, using a decoded sentinel string for null.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.Comment
import com.quadatro.core.system.dialogs.fromJson

class CommentListConverter {

    @TypeConverter
    fun deserialize(str: String?): List<Comment>? {
        // Only text equal to the decoded sentinel reads back as null; any other value, null
        // included, goes to fromJson with the full List<Comment> type.
        return if (str == strings.StringDecoder.decode(-166355648572367L)) null
        else fromJson(str, CommentListTypeToken().type)
    }

    @TypeConverter
    fun serialize(list: List<Comment>?): String {
        // A new Gson is built on each non-null call; a null list is stored as a separate decoded
        // string.
        return if (list == null) strings.StringDecoder.decode(-166359943539663L)
        else Gson().toJson(list)
    }

    class CommentListTypeToken : TypeToken<List<Comment>>()
}
