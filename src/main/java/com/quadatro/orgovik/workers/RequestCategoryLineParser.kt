/*
 * Turns one delimited text line into a RequestCategory after the same column cleanup as the other
 * parsers: a first-match substitution, removal of one trailing double quote, then a replace-all.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.RequestCategory
import strings.StringDecoder

class RequestCategoryLineParser : (String) -> Any {
    override fun invoke(line: String): RequestCategory {
        val regex = Regex(StringDecoder.decode(-177178966158287L))
        val columns = line.split(regex).map {
            it.replaceFirst(StringDecoder.decode(-177324995046351L), StringDecoder.decode(-177333584980943L))
                .let { v ->
                    if (v.isNotEmpty() && v.last() == '"') v.dropLast(1) else v
                }
                .replace(StringDecoder.decode(-177337879948239L), StringDecoder.decode(-177350764850127L))
        }

        // Columns 0 and 2 fall back to StringDecoder defaults when absent, column 1 may be null,
        // and the fourth argument is always a fixed StringDecoder value.
        return RequestCategory(
            columns.getOrNull(0) ?: StringDecoder.decode(-177359354784719L),
            columns.getOrNull(1),
            columns.getOrNull(2) ?: StringDecoder.decode(-177363649752015L),
            StringDecoder.decode(-177367944719311L)
        )
    }
}
