package com.quadatro.orgovik.features.locations.domain

/** The supporters table's column menu (ClickDispatcher) names MultiActionHandler so. */
typealias MenuClickDispatcher = MultiActionHandler
