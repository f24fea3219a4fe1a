/*
 * Rebuilds the event card's single required navigation argument, an Event, from a Bundle.
 */
package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.calendar.models.Event
import java.io.Serializable

data class EventCardArgs(
    val event: Event
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventCardArgs {
            // Setting the bundle's class loader to this class's loader lets the stored Event be
            // unmarshalled.
            bundle.classLoader = EventCardArgs::class.java.classLoader
            val __event : Event?
            if (bundle.containsKey(strings.StringDecoder.decode(-1364088883440591L))) {
                // The Event can only be read if it is Parcelable or Serializable; any other type
                // raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Event::class.java) ||
                        Serializable::class.java.isAssignableFrom(Event::class.java)) {
                    __event = bundle.get(strings.StringDecoder.decode(-1364114653244367L)) as Event?
                } else {
                    throw UnsupportedOperationException(Event::class.java.name +
                            strings.StringDecoder.decode(-1364140423048143L))
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args never hold a null event.
                if (__event == null) {
                    throw IllegalArgumentException(strings.StringDecoder.decode(-1364411005987791L))
                }
            } else {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1364703063763919L))
            }
            return EventCardArgs(__event)
        }
    }
}
