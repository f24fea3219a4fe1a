/*
 * Reacts to a new request card state: completion navigates back, an error shows an attention
 * notice with a title and message, and every other state is ignored.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

import androidx.navigation.fragment.findNavController

import com.quadatro.orgovik.features.requests.presentation.card.viewmodel.RequestCardState
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.showSneakOnFragment

import strings.StringDecoder

internal fun RequestCardFragment.handleCardState(newState: RequestCardState) {
    when (newState) {
        RequestCardState.COMPLETE -> findNavController().goBack()
        RequestCardState.ERROR -> {
            // When the state carries no message, a second decoded string is shown as the notice
            // text.
            showSneakOnFragment(
                this,
                StringDecoder.decode(-1674198407113679),
                newState.message ?: StringDecoder.decode(-1674275716525007),
                false,
                2000,
                SneakType.ATTENTION
            )
            // The view model's error event is reset only after the notice has been shown.
            viewModel.errorEvent.reset()
        }
        else -> Unit
    }
}
