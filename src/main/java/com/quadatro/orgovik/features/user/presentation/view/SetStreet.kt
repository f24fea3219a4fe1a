/*
 * Copies non-blank street text onto the view model's user, skipping one StringDecoder text or a
 * null user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetStreet(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1574310352710607L) && text.isNotBlank()) {
            fragment.viewModel.user?.street = text
        }
    }
}
