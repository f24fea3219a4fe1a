package com.quadatro.core.data.model

import app.helpers.FieldAppender
import app.helpers.TextAppender
import androidx.annotation.Keep
import strings.StringDecoder
import java.io.Serializable

@Keep
data class VersionBound(
    val ios: String,
    val android: String,
    val message: String,
    val actions: List<VersionBoundAction>,
) : Serializable {
    /**
     * All four fields are non-null, so plain != comparisons are enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionBound) return false
        if (ios != other.ios) return false
        if (android != other.android) return false
        if (message != other.message) return false
        if (actions != other.actions) return false
        return true
    }

    /**
     * ios's hash is multiplied by 31 first, then android and message are folded in with the same
     * 31 multiplier ((acc + hash) * 31, as AppUtils.hashScaled does).
     */
    override fun hashCode(): Int {
        val result = ios.hashCode() * 31
        val withAndroid = (result + android.hashCode()) * 31
        val withMessage = (withAndroid + message.hashCode()) * 31
        // actions is added last with no further multiply. For example, an ios hash of 2 starts the
        // chain at 62.
        return actions.hashCode() + withMessage
    }

    // Field labels are stored encoded and decoded at runtime from their keys.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-239636380576719L))
        FieldAppender.appendStringText(builder, ios, -239713689988047L)
        FieldAppender.appendStringText(builder, android, -239760934628303L)
        FieldAppender.appendStringText(builder, message, -239808179268559L)
        return TextAppender.appendListAndBuild(builder, actions, ')')
    }
}
