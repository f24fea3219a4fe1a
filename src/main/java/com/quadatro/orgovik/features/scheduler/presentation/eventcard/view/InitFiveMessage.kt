/*
 * Builds a log line only when invoked: a decoded prefix followed by the id's string form, with
 * null written as "null".
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import strings.StringDecoder

internal class InitFiveMessage(
    private val relativeScheduledDateId: Any?
) : Function0<String> {
    override fun invoke(): String {
        return StringDecoder.decode(-1363509062855631L) + relativeScheduledDateId
    }
}
