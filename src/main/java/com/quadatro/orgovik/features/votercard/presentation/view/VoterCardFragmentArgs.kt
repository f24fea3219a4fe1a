/*
 * Holds the voter card's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * four keyed entries in constructor order: a required voter that may be null, a required non-null
 * report row, and an optional flag and index that default to false and -1.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder

data class VoterCardFragmentArgs(
    val voter: VoterUI?,
    val reportTable: ReportTableDto,
    val flagged: Boolean = false,
    val index: Int = -1
) : NavArgs {

    /** The flag: the card edits a voter and hands it back as a navigation result. */
    val isEditMode: Boolean get() = flagged

    /** The index: the destination to pop back to after saving (-1: just one step back). */
    val destinationId: Int get() = index

    /** The report row the new voter's address and UIK are prefilled from. */
    val prefill: ReportTableDto get() = reportTable

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoterCardFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's Parcelable or
            // Serializable values read below.
            bundle.setClassLoader(VoterCardFragmentArgs::class.java.classLoader)
            // For both the voter and the report row, a missing key throws
            // IllegalArgumentException, and a type that is neither Parcelable nor Serializable
            // throws UnsupportedOperationException before any read; only the report row also
            // rejects a null stored value.
            val result = VoterCardFragmentArgs((if (!bundle.containsKey(StringDecoder.decode(-1883479278545871L))
            ) throw IllegalArgumentException(StringDecoder.decode(-1883801401093071L)) else 
                if (!Parcelable::class.java.isAssignableFrom(VoterUI::class.java) &&
                    !java.io.Serializable::class.java.isAssignableFrom(
                        VoterUI::class.java
                    )
                ) throw UnsupportedOperationException(VoterUI::class.java.getName() + StringDecoder.decode(-1883530818153423L)) else
                
                    bundle.get(StringDecoder.decode(-1883505048349647L)) as VoterUI?),
                if ((!bundle.containsKey(StringDecoder.decode(-1884140703509455L)))) throw IllegalArgumentException(StringDecoder.decode(-1884793538538447L)) else if ((!Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) &&
                        !java.io.Serializable::class.java.isAssignableFrom(
                            ReportTableDto::class.java
                        )
                    ) ) throw UnsupportedOperationException(ReportTableDto::class.java.getName() + StringDecoder.decode(
                        -1884218012920783L
                    )) else
                
                
                    bundle.get(StringDecoder.decode(-1884179358215119L)) as ReportTableDto?
                ?: throw IllegalArgumentException(StringDecoder.decode(-1884488595860431L)),
                if (bundle.containsKey(StringDecoder.decode(-1885145725856719L))) (bundle.getBoolean(StringDecoder.decode(-1885218740300751L))) else false,


                if (bundle.containsKey(StringDecoder.decode(-1885291754744783L))) ((bundle.getInt(StringDecoder.decode(-1885330409450447L)))) else -1
            )
            // Absent optional keys keep the defaults: a bundle holding only the two required
            // entries gives flagged false and index -1, so isEditMode is false and destinationId
            // is -1.
            return result
        }
    }
}
