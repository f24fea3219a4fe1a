/*
 * Stores the typed lottery number on the voter and records it in the offline change set.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal class LotteryNumberHandler(
    private val fragment: VoterFragment,
) : (String) -> Unit {
    override fun invoke(arg: String) {
        // Blank input, including whitespace only such as "  ", becomes null in both places.
        if (arg.isBlank()) {
            fragment.viewModel.voter.lotteryNumber = null
        } else {
            fragment.viewModel.voter.lotteryNumber = arg
        }
        fragment.viewModel.offlineChanges?.set(
            LotteryNumberProperty,
            if (arg.isBlank()) null else arg
        )
    }
}
