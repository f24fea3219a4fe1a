package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.model.VoterUI

/**
 * Satisfies the registrar function type wherever no listener is needed.
 */
object FlatPollNoOpRegistrar : ((VoterUI) -> Unit) -> Unit {
    // The callback is accepted and ignored.
    override fun invoke(function: (VoterUI) -> Unit) {
    }

}
