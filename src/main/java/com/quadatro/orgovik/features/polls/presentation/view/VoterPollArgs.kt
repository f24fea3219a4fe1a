/*
 * Navigation arguments for the voter poll screen: a nullable VoterUI and a required
 * ReportTableDto. fromBundle reads voter and then report, checking that each class is a type a
 * Bundle can store. It throws when a key is missing.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder
import java.io.Serializable

public data class VoterPollArgs(
    public val voter: VoterUI?,
    public val report: ReportTableDto,
) : NavArgs {
    /**
     * Joins decoded labels with both field values and closes the text with ')'.
     */
    public override fun toString(): String {
        return StringDecoder.decode(-1420288530508751L) + voter + StringDecoder.decode(-1420413084560335L) + report + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VoterPollArgs {
            // The class loader is set first so that the app's VoterUI and ReportTableDto can be
            // unmarshalled.
            bundle.setClassLoader(VoterPollArgs::class.java.classLoader)
            // voter may be null in value, yet its key is required: an absent key throws
            // IllegalArgumentException, while a stored null gives a null voter.
            val __voter : VoterUI?
            if (bundle.containsKey(StringDecoder.decode(-1501330268416975L))) {
                if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java) ||
                            Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
                    __voter = bundle.get(StringDecoder.decode(-1501356038220751L)) as VoterUI?
                } else {
                    throw UnsupportedOperationException(VoterUI::class.java.name +
                            StringDecoder.decode(-1501381808024527L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1501652390964175L))
            }
            val __report : ReportTableDto?
            if (bundle.containsKey(StringDecoder.decode(-1501991693380559L))) {
                if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                    __report = bundle.get(StringDecoder.decode(-1502030348086223L)) as ReportTableDto?
                } else {
                    throw UnsupportedOperationException(ReportTableDto::class.java.name +
                            StringDecoder.decode(-1502069002791887L))
                }
                // Unlike voter, report is non-null, so a stored null is rejected here just as a
                // missing key is in the else branch.
                if (__report == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1502339585731535L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1502644528409551L))
            }
            return VoterPollArgs(__voter, __report)
        }
    }
}
