/*
 * Passes every text update unchanged to the draft request's description through
 * RequestDescriptionProperty, so even empty text is stored.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

internal class RequestDescriptionListener(private val fragment: RequestCardFragment) : (String) -> Unit {
    override operator fun invoke(text: String) {
        fragment.viewModel.draft.set(RequestDescriptionProperty, text)
    }
}
