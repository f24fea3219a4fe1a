package com.quadatro.orgovik.features.requests.presentation.card.view

import androidx.navigation.NavController

/** A completed card leaves for the screen it was opened from. */
internal fun NavController.goBack(): Boolean = navigateUp()
