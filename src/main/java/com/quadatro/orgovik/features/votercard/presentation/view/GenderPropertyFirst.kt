/*
 * Mutable property reference to Voter.gender: get casts the receiver to Voter and reads gender,
 * and set writes a String? value, so a wrong receiver or value type throws ClassCastException.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import com.quadatro.core.data.model.surveySubjects.Voter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import strings.StringDecoder

object GenderPropertyFirst : MutablePropertyReference1Impl(
    Voter::class.java,
    StringDecoder.decode(-1875469164538831L),
    StringDecoder.decode(-1875499229309903L),
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Voter).gender

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Voter).gender = value as String?
    }
}
