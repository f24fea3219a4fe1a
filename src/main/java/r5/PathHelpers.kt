package r5

import app.analytics.functions.PathUtils
import java.io.File

/** Path helpers the media and audio code call. */
object PathHelpers {

    /** Appends separator, first text, separator, second text, separator (PathUtils.appendSegments). */
    @JvmStatic
    fun appendSegments(builder: StringBuilder, sep1: String?, firstId: Long, sep2: String?, secondId: Long, sep3: String?) =
        PathUtils.appendSegments(builder, sep1, firstId, sep2, secondId, sep3)

    /** Whether a file or folder stands at [path]. */
    @JvmStatic
    fun exists(path: String): Boolean = File(path).exists()
}
