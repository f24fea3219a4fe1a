package com.quadatro.orgovik.features.locations.presentation.view

/** The screen LocationsViewModel can hold a reference to; the view model calls nothing on it. */
interface LocationsView
