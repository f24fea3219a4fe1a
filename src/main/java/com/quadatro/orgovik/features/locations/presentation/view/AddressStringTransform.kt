/*
 * Passes each address part through unchanged when the parts are joined.
 */
package com.quadatro.orgovik.features.locations.presentation.view

internal object AddressStringTransform : (String) -> CharSequence {
    override fun invoke(title: String): CharSequence {
        return title
    }
}
