/*
 * Turns one delimited text line into an Organization, cleaning each column the same way as the
 * other line parsers and deriving the type from column 1.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.Organization
import strings.StringDecoder

class OrganizationLineParser : (String) -> Any {
    override fun invoke(line: String): Organization {
        val regex = Regex(StringDecoder.decode(-176964217793487L))
        val columns = line.split(regex).map {
            it.replaceFirst(StringDecoder.decode(-177110246681551L), StringDecoder.decode(-177118836616143L))
                .let { v ->
                    if (v.isNotEmpty() && v.last() == '"') v.dropLast(1) else v
                }
                .replace(StringDecoder.decode(-177123131583439L), StringDecoder.decode(-177136016485327L))
        }

        // A numeric column 1 gives MIDDLE, and anything else gives ROOT; for example "17" gives
        // MIDDLE with 17 as the last argument, while an empty column gives ROOT with null.
        val type = columns.getOrNull(1)?.toLongOrNull()?.let { Organization.Type.MIDDLE }
            ?: Organization.Type.ROOT

        return Organization(
            columns.getOrNull(0)?.toLongOrNull() ?: 0L,
            type,
            columns.getOrNull(2) ?: StringDecoder.decode(-177144606419919L),
            columns.getOrNull(1)?.toLongOrNull()
        )
    }
}
