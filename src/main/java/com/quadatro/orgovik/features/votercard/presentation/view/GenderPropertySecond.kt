/*
 * Property reference behaving like GenderPropertyFirst: reads and writes Voter.gender, casting the
 * receiver to Voter and the new value to String?, so wrong types throw ClassCastException.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

object GenderPropertySecond : MutablePropertyReference1Impl(
    Voter::class.java,
    StringDecoder.decode(-1867596489485263L),
    StringDecoder.decode(-1867626554256335L),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Voter).gender

    override fun set(receiver: Any?, value: Any?) { (receiver as Voter).gender = value as String? }
}
