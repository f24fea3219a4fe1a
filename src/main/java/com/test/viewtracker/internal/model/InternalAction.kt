/*
 * Fixed action ids for events the tracker logs by itself, such as session start and stop.
 */
package com.test.viewtracker.internal.model

/** Actions the tracker logs by itself. */
enum class InternalAction(val actionId: String) {
    KEY_EVENT_SESSION_START("session_start"),
    KEY_EVENT_SESSION_STOP("session_stop"),
    KEY_EVENT_PERMISSION_STATE_CHANGED("permission_state_changed"),
    KEY_EVENT_UI("ui_event"),
    KEY_EVENT_CRASH("crash");
}
