/*
 * A file-private property reference object for Voter.voted, with its name and signature passed in
 * as StringDecoder output.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

private object SetSupporterVotedSecond :
    MutablePropertyReference1Impl(Voter::class.java, StringDecoder.decode(-1197770569870287L), StringDecoder.decode(-1197796339674063L), 0) {
    /**
     * Both overrides cast blindly: get reads voted, and set assigns value as Boolean, which throws
     * for a null, a non-Boolean value or a non-Voter receiver.
     */
    override fun get(receiver: Any?): Any?  = (receiver as Voter).voted
    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).voted = value as Boolean }
}
