/*
 * Identity mapping used as the join transform for address parts.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

internal val addressTransform: (String) -> CharSequence = { it }
