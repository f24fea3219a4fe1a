/*
 * Copies non-blank flat text onto the view model's user, skipping one StringDecoder text or a null
 * user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetFlat(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1573034747423695L) && text.isNotBlank()) {
            fragment.viewModel.user?.flat = text
        }
    }
}
