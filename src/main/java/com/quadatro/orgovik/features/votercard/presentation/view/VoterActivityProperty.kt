/*
 * A mutable property reference to Voter.activity, built on Kotlin's MutablePropertyReference1Impl
 * with Voter as the owner and a name and signature that StringDecoder produces. get and set cast
 * the receiver to Voter, and set casts the value to Voter.VoterActivity?, so a wrong type throws
 * ClassCastException.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import strings.StringDecoder

internal object VoterActivityProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(
        Voter::class.java,
        StringDecoder.decode(
            -1888826512829391L
        ),
        StringDecoder.decode(
            -1888865167535055L
        ),
        0
    ) {

    override fun get(receiver: Any?): Voter.VoterActivity? {
        return (
            receiver as Voter
            ).activity
    }

    override fun set(receiver: Any?, value: Any?) {
        (
            receiver as Voter
            ).activity = value as Voter.VoterActivity?
    }
}
