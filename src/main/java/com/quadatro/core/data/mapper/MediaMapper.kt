/*
 * buildDottedKey joins its parts with dots; clearFromIDs keeps the first keepPages split segments
 * only when the name matches a regex sized by keepPages, and otherwise returns it unchanged.
 */
package com.quadatro.core.data.mapper

import strings.StringDecoder

/**
 * Key order differs from parameter order: offset 2, page 5, id "a", pictureId "p" and name "n"
 * give "2.5.a.p.n".
 */
fun buildDottedKey(name: String, offset: Long, page: Long, id: String, pictureId: String): String {
    return "$offset.$page.$id.$pictureId.$name"
}

/** The same, called on the name. */
@JvmName("clearFromIDsOf")
fun String.clearFromIDs(keepPages: Int = 4): String = clearFromIDs(this, keepPages)

fun clearFromIDs(nameWithIds: String, keepPages: Int): String {
    // A keepPages below 1 passes a negative count to repeat, which throws
    // IllegalArgumentException.
    val idsRegex = Regex(
        StringDecoder.decode(-184038028929999).repeat(keepPages - 1) + StringDecoder.decode(-184115338341327)
    )

    return if (idsRegex.matches(nameWithIds)) {
        nameWithIds
            .split(StringDecoder.decode(-184132518210511))
            .take(keepPages)
            .joinToString(
                separator = StringDecoder.decode(-184141108145103),
                prefix = StringDecoder.decode(-184149698079695),
                postfix = StringDecoder.decode(-184153993046991)
            ) { it }
    } else {
        nameWithIds
    }
}
