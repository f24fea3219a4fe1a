/*
 * Holds the navigation arguments of the request card screen and rebuilds them from a Bundle.
 * fromBundle requires requestId and throws IllegalArgumentException when it is absent or null. The
 * other fields fall back to defaults: null category, parentId -1, null title and editable false.
 * equals and hashCode use all five fields, so argument sets built from equal bundles match.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.RequestCategory
import outline.CommonOutlines
import outline.StringOutlines
import strings.StringDecoder
import java.io.Serializable

class RequestCardFragmentArgs(
    val requestId: String,
    val category: RequestCategory?,
    val parentId: Long,
    val title: String?,
    val editable: Boolean
) : NavArgs {

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first mismatch; category and title may be null on both sides and still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestCardFragmentArgs) {
            return false
        }
        if (requestId != other.requestId) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (parentId != other.parentId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return editable == other.editable
    }

    override fun hashCode(): Int {
        // Each step adds a field's hash and then multiplies by 31, with null fields counting as 0.
        // parentId is mixed in through CommonOutlines.hashLong with the same multiplier, and
        // editable adds 1 or 0 at the end without a final multiply.
        var result = requestId.hashCode() * 31
        result = (result + (category?.hashCode() ?: 0)) * 31
        result = CommonOutlines.hashLong(parentId, result, 31)
        result = (result + (title?.hashCode() ?: 0)) * 31
        return result + if (editable) 1 else 0
    }

    override fun toString(): String {
        // The text is built from a decoded prefix followed by each field with decoded text between
        // them, and it ends with editable and a ')' character.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1663332139854799L))
        CommonOutlines.appendStringAndText(builder, requestId, -1663482463710159L)
        builder.append(category)
        builder.append(StringDecoder.decode(-1663564068088783L))
        CommonOutlines.appendLongAndText(builder, parentId, -1663607017761743L)
        StringOutlines.appendNullableAndText(builder, title, -1663722981878735L)
        return StringOutlines.finishWithBoolean(builder, editable, ')')
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestCardFragmentArgs {
            // Fails fast with IllegalArgumentException unless the bundle passes the hasArgument
            // check for this class.
            if (!CommonOutlines.hasArgument(-1665496803371983L, bundle, RequestCardFragmentArgs::class.java, -1665526868143055L)) {
                throw IllegalArgumentException(StringDecoder.decode(-1665922005134287L))
            }
            // A key that is present but maps to null is rejected in the same way as a missing key.
            val requestId: String = bundle.getString(StringDecoder.decode(-1665569817816015L))
                ?: throw IllegalArgumentException(StringDecoder.decode(-1665612767488975L))
            val category: RequestCategory?
            if (bundle.containsKey(StringDecoder.decode(-1666278487419855L))) {
                // This guard lets the cast below run only for a category type that a Bundle can
                // hold as Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(RequestCategory::class.java)
                    && !Serializable::class.java.isAssignableFrom(RequestCategory::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RequestCategory::class.java.name + StringDecoder.decode(-1666415926373327L)
                    )
                }
                // bundle.get returns null for a key mapped to null, and the nullable cast accepts
                // that.
                category = bundle.get(StringDecoder.decode(-1666347206896591L)) as RequestCategory?
            } else {
                category = null
            }
            // -1 stands for an absent key only, so a stored 0 is kept as 0.
            val parentId: Long = if (bundle.containsKey(StringDecoder.decode(-1666686509312975L)))
                bundle.getLong(StringDecoder.decode(-1666716574084047L)) else -1L
            val title: String? = if (bundle.containsKey(StringDecoder.decode(-1666746638855119L)))
                bundle.getString(StringDecoder.decode(-1666849718070223L)) else null
            // A bundle without this key yields false, which sends RequestCardPickerClickListener's
            // code 0 down the commit branch.
            val editable: Boolean = if (bundle.containsKey(StringDecoder.decode(-1666952797285327L)))
                bundle.getBoolean(StringDecoder.decode(-1667012926827471L)) else false
            return RequestCardFragmentArgs(
                requestId = requestId,
                category = category,
                parentId = parentId,
                title = title,
                editable = editable
            )
        }
    }
}
