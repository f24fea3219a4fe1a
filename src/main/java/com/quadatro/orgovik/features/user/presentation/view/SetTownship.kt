/*
 * Copies non-blank township text onto the view model's user, skipping one StringDecoder text or a
 * null user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetTownship(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1574555165846479L) && text.isNotBlank()) {
            fragment.viewModel.user?.township = text
        }
    }
}
