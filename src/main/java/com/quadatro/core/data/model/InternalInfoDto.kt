/*
 * Carries the version information read from the JSON key app_versions, with value-based equality,
 * a hash of 0 when that information is absent, and a text form built from a decoded prefix and a
 * closing parenthesis.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import strings.StringDecoder

@Keep
data class InternalInfoDto(
    @field:JsonKey("app_versions")
    val versionInfo: VersionInfo?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InternalInfoDto) {
            return false
        }

        if (versionInfo != other.versionInfo) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val result = versionInfo?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(-206320319261647L))
            append(versionInfo)
            append(')')
        }
    }
}
