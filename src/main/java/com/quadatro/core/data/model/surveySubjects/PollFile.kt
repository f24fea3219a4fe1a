/*
 * Describes a file attached to a poll by id and filename, and converts lists of these to and from
 * JSON with Gson. fromJson reads back the array that toJson writes for a non-null list. A string
 * that is not valid JSON still becomes a one-entry list.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.helpers.AppUtils
import app.helpers.ViewHelpers
import strings.StringDecoder
import com.google.gson.reflect.TypeToken
import java.io.Serializable

@Keep
data class PollFile constructor(

    var id: String,

    var filename: String,

    ) : Serializable {

    companion object {

        /**
         * Decoded once when the companion is initialised, and exposed to Java as a static field
         * through JvmField.
         */
        @JvmField
        val FILE_LOCAL_ID: String = StringDecoder.decode(-253414635662287L)

        fun toJson(list: List<PollFile>?): String {
            // A null list is written as a fixed decoded string rather than as a JSON array.
            return if (list == null) {
                StringDecoder.decode(-253045268474831L)
            } else {
                Gson().toJson(list)
            }
        }

        fun fromJson(json: String): List<PollFile>? {
            // An empty string gives null, not an empty list.
            return when (json.isEmpty()) {
                true -> null
                false -> try {
                    // The anonymous TypeToken keeps the List<PollFile> element type that erasure
                    // would drop. Gson fills id and filename from JSON keys of the same names.
                    // Only JsonSyntaxException falls back to the single entry; other Gson errors
                    // propagate.
                    Gson().fromJson(json, object : TypeToken<List<PollFile>>() {}.type)
                } catch (e: JsonSyntaxException) {
                    // Not a JSON list: keep the raw value as a single entry
                    listOf(PollFile(json, StringDecoder.decode(-253019498671055L) + json))
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollFile) return false
        if (id != other.id) return false
        if (filename != other.filename) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filename.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-253307261479887L))
        ViewHelpers.appendStringText(builder, id, -253363096054735L)
        return AppUtils.appendStringAndBuild(builder, filename, ')')
    }

}
