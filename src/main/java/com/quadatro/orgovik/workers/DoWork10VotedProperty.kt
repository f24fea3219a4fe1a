/*
 * Reads and writes Voter.voted through a mutable property reference whose name and signature come
 * from decoded strings. A receiver that is not a Voter, or a non-null value that is not a Boolean,
 * fails with ClassCastException.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

internal object DoWork10VotedProperty : MutablePropertyReference1Impl(Voter::class.java, StringDecoder.decode(-2072810026888143L), StringDecoder.decode(-2072835796691919L), 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Voter).voted
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Voter).voted = value as Boolean?
    }
}
