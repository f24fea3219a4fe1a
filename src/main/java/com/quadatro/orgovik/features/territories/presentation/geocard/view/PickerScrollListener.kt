package com.quadatro.orgovik.features.territories.presentation.geocard.view

/** The category picker's scroll listener: the same offset doubling as the type picker's. */
typealias PickerScrollListener = GeoCardPickerListener
