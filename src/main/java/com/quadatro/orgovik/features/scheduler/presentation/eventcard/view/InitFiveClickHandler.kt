/*
 * Logs the received id through debugLog with a lazily built InitFiveMessage, then navigates up one
 * level from the fragment.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import androidx.navigation.fragment.findNavController
import com.quadatro.orgovik.system.extensions.debugLog

internal class InitFiveClickHandler(
    private val fragment: EventCardFragment
) : Function1<Any?, Unit> {
    override fun invoke(relativeScheduledDateId: Any?) {
        fragment.debugLog(message = InitFiveMessage(relativeScheduledDateId))

        fragment.findNavController().navigateUp()
    }
}
