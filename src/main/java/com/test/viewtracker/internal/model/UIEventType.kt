/*
 * Kinds of user-interface event the tracker reports: screen opens, clicks, long clicks and text.
 */
package com.test.viewtracker.internal.model

enum class UIEventType { OPEN_ACTIVITY, OPEN_FRAGMENT, CLICK, LONG_CLICK, TEXT }
