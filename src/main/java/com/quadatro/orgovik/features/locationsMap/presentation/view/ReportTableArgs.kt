/*
 * Carries a single ReportTableDto navigation argument and rebuilds it from a Bundle. fromBundle
 * needs the key to be present through ViewHelpers.hasArgument, the class to be Parcelable or
 * Serializable, and the value to be non-null. It throws IllegalArgumentException or
 * UnsupportedOperationException otherwise. equals and hashCode depend on the dto alone.
 */
package com.quadatro.orgovik.features.locationsMap.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import app.helpers.ViewHelpers
import strings.StringDecoder
import java.io.Serializable

public data class ReportTableArgs(
    public val dto: ReportTableDto,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as ReportTableArgs

        if (dto != other.dto) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dto.hashCode()
        // With a single field, the hash is just the dto's hash.
        return result
    }

    override fun toString(): String {
        // Decoded prefix, the dto and a closing parenthesis.
        return StringDecoder.decode(-1178400267365327L) + dto + ")"
    }


    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReportTableArgs {
            val __dto : ReportTableDto?
            if (ViewHelpers.hasArgument(-1172919889095631L, bundle, ReportTableArgs::class.java, -1172949953866703L)) {
                // This check depends only on ReportTableDto's class. If that class is neither
                // Parcelable nor Serializable, every call throws UnsupportedOperationException,
                // whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __dto = bundle.get(StringDecoder.decode(-1172988608572367L)) as ReportTableDto?
                } else {
                    throw UnsupportedOperationException(ReportTableDto::class.java.name +
                            StringDecoder.decode(-1173027263278031L))
                }
                // A present key holding null is rejected. A missing key is rejected at the else
                // branch below with a different message.
                if (__dto == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1173297846217679L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1173602788895695L))
            }

            return ReportTableArgs(__dto)
        }
    }
}
