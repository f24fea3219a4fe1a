/*
 * Joins a match's first five capture groups into a plus-prefixed, dash-separated string, e.g.
 * groups 7, 999, 123, 45, 67 give "+7-999-123-45-67".
 */
package com.quadatro.orgovik

internal val MainActivityInitUserInfoName = { match: MatchResult ->
    match.groupValues.drop(1).run {
        "+${get(0)}-${get(1)}-${get(2)}-${get(3)}-${get(4)}"
    }
}
