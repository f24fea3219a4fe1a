/*
 * Pairs a Flat with its optional FlatChanges, with value equality over both.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import strings.StringDecoder

@Keep
data class FlatExt(var flat: Flat, var changes: FlatChanges? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlatExt) return false

        if (flat != other.flat) return false
        if (changes != other.changes) return false

        return true
    }

    /**
     * With changes null the result is 31 * flat.hashCode(); both fields are var, so reassigning
     * one changes the hash of an object already stored as a hash set element or map key.
     */
    override fun hashCode(): Int {
        var result = flat.hashCode()
        result = 31 * result + (changes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(-196901455981519L) + flat + StringDecoder.decode(-196961585523663L) + changes + ")"
    }
}
