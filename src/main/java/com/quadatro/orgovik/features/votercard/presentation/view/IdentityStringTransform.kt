/*
 * Function that returns its string argument unchanged, typed as a CharSequence.
 */
package com.quadatro.orgovik.features.votercard.presentation.view

internal val IdentityStringTransform: (String) -> CharSequence = { it }
