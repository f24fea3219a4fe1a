/*
 * Trims each edited email value and writes it to voterUi and, when present, to the offline change
 * set.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

class EmailListener(
    private val fragment: VoterFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {

        fragment.viewModel.voterUi.email = value.trim()

        fragment.viewModel.offlineChanges?.set(
            property = EmailProperty,
            value = value.trim()
        )
    }
}
