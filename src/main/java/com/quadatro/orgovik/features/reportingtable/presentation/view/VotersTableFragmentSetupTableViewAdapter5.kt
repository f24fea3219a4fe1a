package com.quadatro.orgovik.features.reportingtable.presentation.view

import androidx.navigation.fragment.NavHostFragment
import com.quadatro.core.data.model.VoterUI
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableFragmentSetupTableViewAdapter5(boundReceiver: Any) :
    FunctionReferenceImpl(
        1, boundReceiver, VotersTableFragment::class.java, StringDecoder.decode(-1927678786989007L), StringDecoder.decode(
            -1927734621563855L), 0),
    (VoterUI) -> Unit {
    override fun invoke(p0: VoterUI) {
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment: VotersTableFragment = receiver
        // Throws if the receiver is null, before any navigation.
        Objects.requireNonNull(fragment)
        // Opens the existing voter, with the same replace and backStackId values as the add flow.
        NavHostFragment.findNavController(fragment)
            .navigate(
                ToVoterFragmentAction(p0, fragment.navArgs.reportTableDto, replace = false, backStackId = -1)
            )
    }
}
