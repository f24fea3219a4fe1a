package com.quadatro.orgovik.features.reportingtable.presentation.view

/** What a row header of the voters table shows: a voter, a button row, a placeholder. */
enum class RowHeaderType {
    DATA_ROW,
    ADD_BTN,
    LOADING_PLACEHOLDER,
    BTN_SPEECH,
    NONAME,
}
