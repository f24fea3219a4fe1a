/*
 * Writes a Status column as Gson JSON, using the shared gson field, and writes a null Status as a
 * fixed decoded string.
 */
package com.quadatro.core.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.quadatro.core.data.model.Status

class StatusConverter {

    val gson = Gson()

    @TypeConverter
    fun serialize(status: Status?): String {
        return status?.let { gson.toJson(it) }
            ?: strings.StringDecoder.decode(-169413665287119L)
    }
}
