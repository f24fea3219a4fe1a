package com.quadatro.orgovik.features.locations.presentation.view

/**
 * Has no state, so every call builds the title the same way.
 */
object ShowAddFlatPopupTitle : () -> String {
    override operator fun invoke(): String = th.a_2.a(-1807020270742479L)
}
