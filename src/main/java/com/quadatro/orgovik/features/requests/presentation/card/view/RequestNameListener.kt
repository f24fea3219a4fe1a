/*
 * Stores every text update unchanged as the draft request's name; unlike the flat listener, empty
 * text is kept rather than turned into null.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

internal class RequestNameListener(private val fragment: RequestCardFragment) : (String) -> Unit {
    override operator fun invoke(text: String) {
        fragment.viewModel.draft.set(RequestNameProperty, text)
    }
}
