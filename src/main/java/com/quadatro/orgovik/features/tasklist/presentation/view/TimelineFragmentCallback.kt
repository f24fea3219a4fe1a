package com.quadatro.orgovik.features.tasklist.presentation.view

/**
 * What the timeline's filter dialog calls on dismissal: an applied filter (true) scrolls the table
 * back to its origin. It is the scroll reset under the name the click dispatcher uses.
 */
typealias TimelineFragmentCallback = ScrollResetListener
