/*
 * Identity mapping used as the join transform for requester status parts.
 */
package com.quadatro.orgovik.features.requests.presentation.card.view

internal val statusTransform: (String) -> CharSequence = { it }
