package com.quadatro.orgovik.features.reportingtable.presentation.viewmodel

/** What the custom button of the voters table offers. */
enum class VoterCustomBtnState {
    SHOW_ALL_FILLED,
    SHOW_ENABLE_FULL_MODE,
    SHOW_DISABLE_FULL_MODE,
}
