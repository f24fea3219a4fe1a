/*
 * Writes an edited workplace position to voterUi and, when present, to the offline change set.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

class WorkplacePositionListener(
    private val fragment: VoterFragment
) : Function1<String, Unit> {
    override fun invoke(value: String) {

        // Blank text such as "  " becomes null, and any other text is kept untrimmed.
        fragment.viewModel.voterUi.workplacePosition = value.takeIf { !it.isBlank() }

        fragment.viewModel.offlineChanges?.set(
            property = WorkplacePositionProperty,
            value = value.takeIf { !it.isBlank() }
        )
    }
}
