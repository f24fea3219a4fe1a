package com.quadatro.orgovik.features.territories.presentation.card.view

/** The emergency status picker's scroll listener: the same offset doubling as the card's others. */
typealias NumberPickerScrollListener = LocationPickerListener
