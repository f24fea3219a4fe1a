package com.quadatro.orgovik.features.locations.presentation.view.adapters

/** The locations screen's address tree rows (flat, middle and top levels). */
typealias LocationTreeAdapter = LocationsTreeAdapter2
