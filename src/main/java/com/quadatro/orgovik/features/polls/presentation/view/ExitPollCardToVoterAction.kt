/*
 * Navigation action from the exit poll card to the voter screen that carries a voter, a report
 * table and two origin values. getActionId names the navigation edge, and getArguments packs all
 * four fields into a fresh Bundle under fixed keys. The receiving screen must read those keys with
 * matching types.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import strings.StringDecoder
import java.io.Serializable

public data class ExitPollCardToVoterAction(
        public val voter: VoterUI?,
        public val report: ReportTableDto,
        public val cameFromOnlinePoll: Boolean,
        public val cameFromExit: Int,
        ) : NavDirections {
        public override fun getActionId(): Int
        = R.id.action_exitPollCardFragment_to_voterFragment

        public override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The choice between putParcelable and putSerializable is made from VoterUI's declared
            // class, not from the value. voter may be null, and a null is stored under the key
            // either way.
            if (Parcelable::class.java.isAssignableFrom(VoterUI::class.java)) {
                result.putParcelable(StringDecoder.decode(-1402975517338575L), voter as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VoterUI::class.java)) {
                result.putSerializable(StringDecoder.decode(-1403001287142351L), voter as Serializable?)
            } else {
                throw UnsupportedOperationException(VoterUI::class.java.name +
                        StringDecoder.decode(-1403027056946127L))
            }
            // report gets the same type-driven choice; because it is non-null, its casts use
            // non-nullable types.
            if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                result.putParcelable(StringDecoder.decode(-1403297639885775L), report as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportTableDto::class.java)) {
                result.putSerializable(StringDecoder.decode(-1403336294591439L), report as Serializable)
            } else {
                throw UnsupportedOperationException(ReportTableDto::class.java.name +
                        StringDecoder.decode(-1403374949297103L))
            }
            // The two primitive fields need no type check and go in with putBoolean and putInt.
            result.putBoolean(StringDecoder.decode(-1403645532236751L), this.cameFromOnlinePoll)
            result.putInt(StringDecoder.decode(-1403718546680783L), this.cameFromExit)
            return result
        }

        /**
         * Builds the readable form by placing decoded label fragments before each field value and
         * closing it with ')'.
         */
        public override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(-1403795856092111L))
            builder.append(voter)
            builder.append(StringDecoder.decode(-1404006309489615L))
            builder.append(report)
            builder.append(StringDecoder.decode(-1404057849097167L))
            builder.append(cameFromOnlinePoll)
            builder.append(StringDecoder.decode(-1404143748443087L))
            return builder.append(cameFromExit).append(')').toString()
        }
    }
