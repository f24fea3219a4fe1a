/*
 * Reconfigures the single btnAllFilled button for one of three view-model states. Each time it
 * sets the label and replaces the click listener, so only the most recent state's action stays
 * attached. In the all-filled state, a click turns primary mode on and opens the poll for the view
 * model's primary voter. It picks the whole-poll or card-per-question screen by
 * oneQuestionPerPage. The two full-mode states only write a fixed value to fullModeFlow, and any
 * other state leaves the button as it was.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.reportingtable.presentation.viewmodel.VoterCustomBtnState
import strings.StringDecoder

internal fun VotersTableFragment.handleVoterCustomBtnState(state: VoterCustomBtnState) {
    when(state) {
        VoterCustomBtnState.SHOW_ALL_FILLED -> {
            requireView().findViewById<Button>(R.id.btnAllFilled).text = StringDecoder.decode(-1933476992838607L)
            requireView().findViewById<Button>(R.id.btnAllFilled).setOnClickListener {
                // Primary mode is switched on before the voter check, so it changes even when no
                // primary voter exists and nothing opens.
                tableViewModel.primaryModeFlow.value = true
                tableViewModel.primaryVoter?.let { voter ->
                    if(!oneQuestionPerPage) {
                        NavHostFragment.findNavController(this).navigate(
                            VotersTableToVoterPollAction(
                                voter,
                                navArgs.reportTableDto
                            )
                        )
                    }
                    else {
                        // The card screen receives the same voter and report table DTO as the
                        // whole-poll screen.
                        NavHostFragment.findNavController(this).navigate(
                            VotersTableToVoterPollCardAction(voter, navArgs.reportTableDto)
                        )
                    }
                }
            }
        }
        VoterCustomBtnState.SHOW_ENABLE_FULL_MODE -> {
            requireView().findViewById<Button>(R.id.btnAllFilled).text = StringDecoder.decode(-1933627316693967L)
            requireView().findViewById<Button>(R.id.btnAllFilled).setOnClickListener {
                // Each click writes the same fixed value, so repeated clicks do not toggle back.
                // The action stays until another state replaces the listener.
                tableViewModel.fullModeFlow.value = false
            }
        }
        VoterCustomBtnState.SHOW_DISABLE_FULL_MODE -> {
            requireView().findViewById<Button>(R.id.btnAllFilled).text = StringDecoder.decode(-1933751870745551L)
            requireView().findViewById<Button>(R.id.btnAllFilled).setOnClickListener {
                tableViewModel.fullModeFlow.value = true
            }
        }
        else -> {}
    }
}
