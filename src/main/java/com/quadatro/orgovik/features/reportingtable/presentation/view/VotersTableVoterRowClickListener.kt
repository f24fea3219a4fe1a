/*
 * Row click handler: it casts its stored receiver to VotersTableFragment and checks that it is
 * non-null. It then navigates to the voter screen for the clicked voter, using the report table
 * from the fragment's navigation arguments.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.data.model.VoterUI
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableVoterRowClickListener(private val receiver: Any) :
    (VoterUI) -> Unit {
    override fun invoke(p0: VoterUI) {
        // Any receiver that is not a VotersTableFragment makes this cast throw ClassCastException
        // before any navigation happens.
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment: VotersTableFragment = receiver
        Objects.requireNonNull(fragment)
        // Opens the existing voter, editable and with no list index, as the add flow does.
        NavHostFragment.findNavController(fragment)
            .navigate(
                ToVoterFragmentAction(p0, fragment.navArgs.reportTableDto, readonly = false, voterIndex = -1)
            )
    }
}
