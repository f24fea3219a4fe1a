package com.quadatro.orgovik.features.requests.presentation.card.viewmodel

/**
 * State of the request card. ERROR carries the message to show; COMPLETE closes the card.
 */
enum class RequestCardState {
    IDLE,
    LOADING,
    COMPLETE,
    ERROR;

    var message: String? = null
}
