/*
 * Builds a SocialStatus from the first cleaned column of a delimited line and discards any further
 * columns.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.SocialStatus
import strings.StringDecoder

class SocialStatusLineParser : (String) -> Any {
    override fun invoke(line: String): SocialStatus {
        // Splits on a plain string rather than a regex, unlike the other line parsers here, so an
        // empty line still yields one empty column.
        val columns = line.split(StringDecoder.decode(-177402304457679L)).map {
            it.replaceFirst(StringDecoder.decode(-177419484326863L), StringDecoder.decode(-177428074261455L))
                .let { v ->
                    if (v.isNotEmpty() && v.last() == '"') v.dropLast(1) else v
                }
                .replace(StringDecoder.decode(-177432369228751L), StringDecoder.decode(-177445254130639L))
        }

        return SocialStatus(
            columns.getOrNull(0) ?: StringDecoder.decode(-177453844065231L)
        )
    }
}
