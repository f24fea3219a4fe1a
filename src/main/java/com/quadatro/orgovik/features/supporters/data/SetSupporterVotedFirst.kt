/*
 * A file-private, hand-built property reference to Voter.voted, whose name and signature strings
 * come from StringDecoder.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

private object SetSupporterVotedFirst :
    MutablePropertyReference1Impl(Voter::class.java, StringDecoder.decode(-1198182886730703L), StringDecoder.decode(-1198208656534479L), 0) {
    /**
     * get returns the receiver's voted flag and set writes it, so a receiver that is not a Voter,
     * or a null or non-Boolean value, makes the casts throw.
     */
    override fun get(receiver: Any?): Any?  = (receiver as Voter).voted
    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).voted = value as Boolean }
}
