package com.quadatro.orgovik.features.requests.presentation.card.view

/**
 * Unlike name and description, clearing this field removes the flat value.
 */
internal class RequestFlatListener(private val fragment: RequestCardFragment) : (String) -> Unit {
    override operator fun invoke(text: String) {
        // An empty flat is stored as null
        fragment.viewModel.draft.set(RequestFlatProperty, text
            .takeIf { it.isNotEmpty() })
    }
}
