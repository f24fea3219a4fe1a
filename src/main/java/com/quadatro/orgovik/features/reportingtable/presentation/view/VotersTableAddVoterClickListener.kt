/*
 * Handles the add-voter click. It casts its stored receiver to VotersTableFragment and registers a
 * result callback with AddVoterClickHandler on the voters table destination. It then navigates to
 * the voter screen with no voter, the report table taken from the fragment's navigation arguments,
 * editing enabled and index -1.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.observeResult
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

internal class VotersTableAddVoterClickListener(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        val receiver: VotersTableFragment = this.receiver as VotersTableFragment
        val fragment = receiver
        Objects.requireNonNull(fragment)
        // The callback is registered before navigate, so it is already in place when the voter
        // screen opens.
        fragment.observeResult(
            R.id.votersTableFragment,
            StringDecoder.decode(-1945945282898895L),
            callback = AddVoterClickHandler
        )
        NavHostFragment.findNavController(fragment)
            .navigate(
                ToVoterFragmentAction(
                    null,
                    fragment.navArgs.reportTableDto,
                    readonly = false,
                    voterIndex = -1
                )
            )
    }
}
