/*
 * Reports whether an answer list holds anything usable. An empty list yields false; otherwise at
 * least one answer needs a non-null value that differs from three StringDecoder strings.
 */
@file:JvmName("FlatPollKt")

package com.quadatro.core.data.model.surveySubjects

import strings.StringDecoder

fun List<Answer>.isAnswersFilled(): Boolean {
    return when (this.isEmpty()) {
        true -> {
            false
        }

        else -> {
            this.any {
                it.value != StringDecoder.decode(-250137575615439L) &&
                        it.value != StringDecoder.decode(-250176230321103L) &&
                        it.value != null &&
                        it.value != StringDecoder.decode(-250184820255695L)
            }
        }
    }
}
