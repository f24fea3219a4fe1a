/*
 * Builds a log message only when invoked, by joining a decoded prefix with the search error's
 * string form.
 */
package com.quadatro.orgovik.features.global.presentation

import strings.StringDecoder

class SearchErrorMessage(private val error: com.yandex.runtime.Error) : () -> String {
    override fun invoke(): String = StringDecoder.decode(-1975047981296591L) + error
}
