/*
 * Turns one delimited text line into a Location by splitting it with a regex, then cleaning each
 * column with a first-match substitution, removal of one trailing double quote and a replace-all.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.Location
import strings.StringDecoder

class LocationLineParser : (String) -> Any {
    override fun invoke(line: String): Location {
        val regex = Regex(StringDecoder.decode(-176642095246287L))
        val columns = line.split(regex).map {
            it.replaceFirst(StringDecoder.decode(-176788124134351L), StringDecoder.decode(-176796714068943L))
                .let { v ->
                    if (v.isNotEmpty() && v.last() == '"') v.dropLast(1) else v
                }
                .replace(StringDecoder.decode(-176801009036239L), StringDecoder.decode(-176813893938127L))
        }

        // Column 2 must exist and name a Location.Type constant, or this throws; a missing or
        // non-numeric column 0 gives 0, and column 1 gives null.
        return Location(
            columns.getOrNull(0)?.toLongOrNull() ?: 0L,
            Location.Type.valueOf(columns[2]),
            columns.getOrNull(3) ?: StringDecoder.decode(-176822483872719L),
            columns.getOrNull(1)?.toLongOrNull()
        )
    }
}
