/*
 * Holds the voter poll card's navigation arguments: a voter, which may be null, and a required
 * report row. fromBundle sets the class loader, then reads each key in turn, checking that the key
 * is present and that the type can be stored in a bundle. A missing key, a type that can't be
 * stored or a null report throws before anything is built. toString joins both values between
 * fixed labels.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder
import java.io.Serializable

public data class VoterPollCardFragmentArgs(
    public val voter: VoterUI?,
    public val report: ReportTableDto,
) : NavArgs {
    public override fun toString(): String {
        // A null voter is printed as null; the closing parenthesis is the only label not read
        // through StringDecoder.
        return StringDecoder.decode(-1437854946749391L) + voter + StringDecoder.decode(-1437996680670159L) + report + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VoterPollCardFragmentArgs {
            // The class loader is set so that VoterUI and ReportTableDto can be restored from the
            // bundle.
            bundle.setClassLoader(VoterPollCardFragmentArgs::class.java.classLoader)
            // The voter key must be present even when its stored value is null; only a missing key
            // is refused.
            val __voter : VoterUI?
            if (bundle.containsKey(StringDecoder.decode(-1415546886613967L))) {
                // A voter type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException even when the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java) ||
                            Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
                    // The nullable cast lets a stored null through as a null voter, so the card
                    // can open without one.
                    __voter = bundle.get(StringDecoder.decode(-1415572656417743L)) as VoterUI?
                } else {
                    throw UnsupportedOperationException(VoterUI::class.java.name +
                            StringDecoder.decode(-1415598426221519L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1415869009161167L))
            }
            val __report : ReportTableDto?
            if (bundle.containsKey(StringDecoder.decode(-1416208311577551L))) {
                if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                    __report = bundle.get(StringDecoder.decode(-1416246966283215L)) as ReportTableDto?
                } else {
                    throw UnsupportedOperationException(ReportTableDto::class.java.name +
                            StringDecoder.decode(-1416285620988879L))
                }
                // Unlike the voter, a report key that holds null is refused, so the constructor
                // never receives a null report.
                if (__report == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1416556203928527L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1416861146606543L))
            }
            return VoterPollCardFragmentArgs(__voter, __report)
        }
    }
}
