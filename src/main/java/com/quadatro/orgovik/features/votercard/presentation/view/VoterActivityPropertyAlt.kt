/*
 * A second reference to Voter.activity that reads and writes exactly as VoterActivityProperty
 * does, but is constructed from different StringDecoder inputs for its name and signature. A
 * receiver that is not a Voter, or a value of another type, fails the cast.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import strings.StringDecoder

internal object VoterActivityPropertyAlt :
    kotlin.jvm.internal.MutablePropertyReference1Impl(
        Voter::class.java,
        StringDecoder.decode(
            -1880528636013519L
        ),
        StringDecoder.decode(
            -1880567290719183L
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
