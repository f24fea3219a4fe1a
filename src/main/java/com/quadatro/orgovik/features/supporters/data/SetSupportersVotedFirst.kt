/*
 * A file-private MutablePropertyReference1Impl bound to Voter.voted, with its name and signature
 * strings decoded at construction.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

private object SetSupportersVotedFirst :
    MutablePropertyReference1Impl(Voter::class.java, StringDecoder.decode(-1198337505553359L), StringDecoder.decode(-1198363275357135L), 0) {
    /**
     * Reading and writing go straight to the voted flag after casting, so a wrong receiver type or
     * a null or non-Boolean value throws instead of being ignored.
     */
    override fun get(receiver: Any?): Any?  = (receiver as Voter).voted
    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).voted = value as Boolean }
}
