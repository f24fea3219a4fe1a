/*
 * A file-private property reference to Voter.voted, whose name and signature strings are built by
 * StringDecoder when the object is created.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

private object SetSupportersVotedSecond :
    MutablePropertyReference1Impl(Voter::class.java, StringDecoder.decode(-1197925188692943L), StringDecoder.decode(-1197950958496719L), 0) {
    /**
     * get returns voted and set stores the value cast to Boolean, so a null or non-Boolean value,
     * or a receiver that is not a Voter, throws.
     */
    override fun get(receiver: Any?): Any?  = (receiver as Voter).voted
    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).voted = value as Boolean }
}
