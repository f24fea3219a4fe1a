/*
 * Mutable property reference to Voter.locationId, which HouseClickListener uses as the key for
 * offline changes. set casts the value to Long?, so a non-Long value throws ClassCastException.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

object LocationIdProperty : MutablePropertyReference1Impl(
    Voter::class.java,
    StringDecoder.decode(-1892241011829711L),
    StringDecoder.decode(-1892288256469967L),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Voter).locationId

    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).locationId = value as Long? }
}
