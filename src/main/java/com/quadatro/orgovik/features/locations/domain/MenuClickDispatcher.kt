package com.quadatro.orgovik.features.locations.domain

/** The supporters table's column menu (ClickDispatcher) names MultiActionHandler so. */
typealias MenuClickDispatcher = MultiActionHandler

/**
 * The houses map's filter menu (ActionClickListener2): the title item toggles "selected only",
 * another item becomes the checked state; MultiActionHandler's menu kind 0 does this for MapFragment.
 */
typealias FilterMenuClickHandler = MultiActionHandler
