package app.analytics.functions

import java.io.File
import strings.StringDecoder

/**
 * Path and file helpers of the upload and photo folders, and the step of the Room schema checks
 * that records a column. A Long id stands for a text and is passed through StringDecoder.decode.
 */
object PathUtils {

    @JvmStatic
    fun exists(path: String): Boolean = File(path).exists()

    @JvmStatic
    fun isDirectory(path: String): Boolean = File(path).isDirectory

    @JvmStatic
    fun isEmpty(path: String): Boolean = path.isEmpty()

    /** Creates the folder and its missing parents; an existing folder or a failure returns silently. */
    @JvmStatic
    fun createDirectory(path: String) {
        File(path).mkdirs()
    }

    /** Appends separator, first text, separator, second text, separator. */
    @JvmStatic
    fun appendSegments(builder: StringBuilder, sep1: String?, firstId: Long, sep2: String?, secondId: Long, sep3: String?) {
        builder.append(sep1)
        builder.append(StringDecoder.decode(firstId))
        builder.append(sep2)
        builder.append(StringDecoder.decode(secondId))
        builder.append(sep3)
    }

    @JvmStatic
    fun appendPathSegments(builder: StringBuilder, sep1: String?, firstId: Long, sep2: String?, secondId: Long, sep3: String?) =
        appendSegments(builder, sep1, firstId, sep2, secondId, sep3)

    @JvmStatic
    fun appendPathParts(builder: StringBuilder, sep1: String?, firstId: Long, sep2: String?, secondId: Long, sep3: String?) =
        appendSegments(builder, sep1, firstId, sep2, secondId, sep3)

    @JvmStatic
    fun appendFourParts(builder: StringBuilder, sep1: String?, firstId: Long, sep2: String?, secondId: Long, sep3: String?) =
        appendSegments(builder, sep1, firstId, sep2, secondId, sep3)

    /** Appends the text of textId and gives the whole path. */
    @JvmStatic
    fun finishPath(textId: Long, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(textId)).toString()

    /** Appends first text, separator, second text and gives the whole path. */
    @JvmStatic
    fun joinPath(firstId: Long, builder: StringBuilder, separator: String?, secondId: Long): String {
        builder.append(StringDecoder.decode(firstId))
        builder.append(separator)
        builder.append(StringDecoder.decode(secondId))
        return builder.toString()
    }

    /**
     * Puts the column under its name into the table's column map and gives a new empty set, sized
     * for the table's foreign keys, to hold them.
     */
    @JvmStatic
    fun <K, V> createSet(columns: MutableMap<K, V>, name: K, column: V, foreignKeyCount: Int): HashSet<Any?> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }
}
