package com.quadatro.orgovik.features.requests.presentation.card.viewmodel

/**
 * The member picked for the request: SELECTED carries the voter's local id, NEED_DELETE asks to
 * detach the member, NONE leaves the member as stored.
 */
enum class SelectedVoterIdState {
    NONE,
    SELECTED,
    NEED_DELETE;

    var selectedLocalId: String? = null
}
