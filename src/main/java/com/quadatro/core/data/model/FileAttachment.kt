/*
 * Describes a file attachment by id, name, content type, byte size and optional creator, with
 * value equality and Java serialization; equals, hashCode and toString all cover the same five
 * fields.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
data class FileAttachment(val id: String, val filename: String, val contentType: String,
                          val size: Long, val author: Creator?) : Serializable {
    /**
     * Equal only when all five fields match; a null author matches only another null author.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileAttachment) return false

        if (id != other.id) return false
        if (filename != other.filename) return false
        if (contentType != other.contentType) return false
        if (size != other.size) return false
        if (author != other.author) return false

        return true
    }

    /**
     * Each step computes 31 * result + next field hash, and a null author adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filename.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves decoded label strings with each field's value, closing with a parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-196549268663247L))
            append(id)
            append(StringDecoder.decode(-196630873041871L))
            append(filename)
            append(StringDecoder.decode(-196682412649423L))
            append(contentType)
            append(StringDecoder.decode(-196746837158863L))
            append(size)
            append(StringDecoder.decode(-196781196897231L))
            append(author)
            append(")")
        }
    }
}
