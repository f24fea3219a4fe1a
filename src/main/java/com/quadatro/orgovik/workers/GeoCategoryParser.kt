/*
 * Parses one line by handing it to parseGeoCategory and returns that result.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.parseGeoCategory

class GeoCategoryParser : (String) -> Any {
    override fun invoke(line: String): Any {
        return parseGeoCategory(line)
    }
}
