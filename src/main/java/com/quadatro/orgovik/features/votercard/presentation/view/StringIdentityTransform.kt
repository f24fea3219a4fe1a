/*
 * Transform that returns the given string unchanged as a CharSequence.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal object StringIdentityTransform : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
