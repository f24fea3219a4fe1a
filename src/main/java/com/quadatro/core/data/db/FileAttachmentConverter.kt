/*
 * Room type converters that store a single FileAttachment as Gson JSON text, with empty text
 * standing for no attachment.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.FileAttachment

class FileAttachmentConverter {

    private val gson = Gson()

    @TypeConverter
    fun deserialize(attachment: String): FileAttachment? {
        // The parameter is non-null, so only an empty string maps to null; any other text is
        // parsed by Gson.
        return if (attachment.isEmpty()) null
        else gson.fromJson(attachment, FileAttachmentTypeToken().type)
    }

    @TypeConverter
    fun serialize(attachment: FileAttachment?): String {
        // A null attachment is written as the fixed StringDecoder string rather than SQL NULL.
        return attachment?.let { gson.toJson(it) }
            ?: strings.StringDecoder.decode(-164508812635087L)
    }
    class FileAttachmentTypeToken : TypeToken<FileAttachment>()
}
