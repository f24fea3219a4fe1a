/*
 * Pairs a string key with an Android View and gives the pair value equality: two instances are
 * equal only when both key and view are equal.
 */
package com.quadatro.orgovik.features.media.presentation

import android.view.View
import strings.StringDecoder

class KeyedView(val key: String, val view: View){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedView) return false
        if (key != other.key) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances always hash alike.
        var result = key.hashCode()
        result = 31 * result + view.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(StringDecoder.decode(-2013097096571855L))
        append(key)
        append(StringDecoder.decode(-2013170111015887L))
        append(view)
        append(")")
    }

}
