/*
 * A voter-listener hook that accepts a result callback but never calls it.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.core.data.model.VoterUI

internal object EmptyVoterListener : ((VoterUI) -> Unit) -> Unit {

    override fun invoke(listener: (VoterUI) -> Unit) {
    }
}
