/*
 * Room type converters that store a List<FileAttachment> column as Gson JSON and parse it back,
 * mapping null or empty text to a null list.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.FileAttachment
import java.lang.reflect.Type

class FileAttachmentListConverter {

    private val gson = Gson()

    @TypeConverter
    fun deserialize(list: String?): List<FileAttachment>? {
        return if (list.isNullOrEmpty()) null
        else {
            // The TypeToken subclass preserves FileAttachment as the element type, so Gson returns
            // typed attachments rather than maps.
            val entityListType: Type = FileAttachmentListTypeToken().type
            gson.fromJson<List<FileAttachment>>(list, entityListType)
        }
    }

    @TypeConverter
    fun serialize(list: List<FileAttachment>?): String {
        // serialize never returns null; a missing list is written as the fixed StringDecoder
        // string.
        return list?.let { gson.toJson(it) }
            ?: strings.StringDecoder.decode(-164616186817487L)
    }
    class FileAttachmentListTypeToken : TypeToken<List<FileAttachment>>()
}
