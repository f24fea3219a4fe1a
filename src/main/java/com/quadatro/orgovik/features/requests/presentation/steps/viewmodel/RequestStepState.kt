package com.quadatro.orgovik.features.requests.presentation.steps.viewmodel

/** The step screen: IDLE while editing, COMPLETED once the changes are saved and uploading. */
enum class RequestStepState {
    IDLE,
    COMPLETED
}
