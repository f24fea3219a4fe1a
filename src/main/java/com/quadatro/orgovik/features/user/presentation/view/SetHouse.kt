/*
 * Copies non-blank house text onto the view model's user, skipping one StringDecoder text or a
 * null user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetHouse(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1575444224076751L) && text.isNotBlank()) {
            fragment.viewModel.user?.house = text
        }
    }
}
