/*
 * Identity mapping used as the join transform for requester name parts.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

internal val nameTransform: (String) -> CharSequence = { it }
