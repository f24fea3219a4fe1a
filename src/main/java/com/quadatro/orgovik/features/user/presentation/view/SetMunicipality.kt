/*
 * Copies non-blank municipality text onto the view model's user, skipping one StringDecoder text
 * or a null user.
 */
package com.quadatro.orgovik.features.user.presentation.view

import strings.StringDecoder

class SetMunicipality(private val fragment: UserCardFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text != StringDecoder.decode(-1571153551748047L) && text.isNotBlank()) {
            fragment.viewModel.user?.municipality = text
        }
    }
}
