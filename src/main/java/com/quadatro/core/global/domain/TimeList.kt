/*
 * Serializable wrapper around a list of IdEntry values, equal to another when the lists are equal
 * element by element.
 */
package com.quadatro.core.global.domain

import app.helpers.AppUtils
import java.io.Serializable
import strings.StringDecoder

data class TimeList(
    val list: List<IdEntry>): Serializable {
    companion object {}
    override fun toString(): String {
        val s = StringBuilder(
            StringDecoder.decode(-295986351500239L)
        )

        return AppUtils.finishWithObject(s, list, ')')
    }
}
