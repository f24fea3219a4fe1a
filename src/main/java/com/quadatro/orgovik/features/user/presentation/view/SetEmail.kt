/*
 * Copies non-blank email text onto the view model's user, skipping one StringDecoder text or a
 * null user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetEmail(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1576689764592591L) && text.isNotBlank()) {
            fragment.viewModel.user?.email = text
        }
    }
}
