package com.quadatro.orgovik.features.global.domain

/**
 * The kinds of daily work the app counts (WorkTrackerRepository); [text] is the preference key
 * under which each kind's time list is stored.
 */
enum class DayProgressKey {
    KEY_FLAT_ADDED_COUNT,
    KEY_FLAT_CHANGED_LIST,
    KEY_VOTER_ADDED_COUNT,
    KEY_VOTER_CHANGED_LIST,
    KEY_GEO_ADDED_COUNT,
    KEY_FLAT_POLL_LIST,
    KEY_VOTER_POLL_LIST,
    KEY_OTHER_POLL_LIST,
    KEY_AUDIO_COUNT,
    KEY_FILES_ADD_COUNT,
    KEY_FILES_DELETE_COUNT;

    val text: String get() = name
}
