/*
 * Wraps one non-null phone number as a Serializable value. Its toString passes the phone and a
 * closing ')' to a helper that builds the text.
 */
package com.quadatro.core.data.model

import app.helpers.AppUtils
import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
data class PhoneInputDto(
    val phone: String
) : Serializable {

    override fun toString(): String {
        return AppUtils.appendCharAndBuild(StringBuilder(StringDecoder.decode(-216538046458831L)), phone, ')')
    }
}
