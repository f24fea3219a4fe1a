/*
 * Builds a label from the tag text through ViewHelpers, then (index + 1) * 2000 + currentProgress,
 * then a fixed suffix; index 1 with progress 150 gives 4150.
 */
package com.quadatro.orgovik.workers

import app.helpers.ViewHelpers
import strings.StringDecoder

class ProgressTagLabel(
    private val tag: String,
    private val index: Int,
    private val currentProgress: Int
) : () -> String {
    override fun invoke(): String = buildString {
        ViewHelpers.appendStringText(this, tag, -2071040500362191L)
        append((index + 1) * 2000 + currentProgress)
        append(StringDecoder.decode(-2071113514806223L))
    }
}
