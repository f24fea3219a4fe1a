/*
 * Pairs two nullable VersionBound values; toString joins decoded labels with each value's own
 * text, and a null value shows as "null".
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import strings.StringDecoder

@Keep
data class VersionInfo(
    val light: VersionBound?,
    val hard: VersionBound?,
) {
    override fun toString(): String {
        return StringDecoder.decode(-240130301815759L) + light + StringDecoder.decode(-240211906194383L) + hard + ")"
    }
}
