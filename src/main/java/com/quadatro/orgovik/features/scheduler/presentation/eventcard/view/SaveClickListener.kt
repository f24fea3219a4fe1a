package com.quadatro.orgovik.features.scheduler.presentation.eventcard.view

import android.view.View
import androidx.navigation.fragment.findNavController
import calendar.InsertEventAction
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.orgovik.system.extensions.applySchedulersMaybe
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.quadatro.orgovik.system.extensions.showSneakOnFragment
import com.quadatro.orgovik.system.extensions.showSneakOnFragmentWithFlag
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import io.reactivex.internal.operators.single.SingleCreate

class SaveClickListener(private val fragment: EventCardFragment) : View.OnClickListener {

    /**
     * Checks run in order and only the first failing one shows a message. Saving starts only when
     * none of them failed.
     */
    override fun onClick(view: View) {

        //Assume that the user has pressed "save" so if we would find that some values don't have proper
        //initial state from the given list - we will show the user to set them
        var isValueAbsent = false

        //Nothing to save without an event
        if (fragment.viewModel.event == null) {
            // A missing event blocks saving without any message. It also guarantees that later
            // branches see a non-null event.
            isValueAbsent = true
        }

        //Title should always be not empty
        else if (fragment.viewModel.event?.title.isNullOrBlank()) {
            isValueAbsent = true
            fragment.showSneakOnFragmentWithFlag(strings.StringDecoder.decode(-1368104677862351L),
                    strings.StringDecoder.decode(-1368203462110159L), false, 2000, SneakType.ATTENTION)
        }

        //If no calendar has been selected
        else if ((fragment.viewModel.event?.calendarId == 0L && fragment.viewModel.event?.calendarName.isNullOrEmpty())) {
            isValueAbsent = true
            showSneakOnFragment(fragment, strings.StringDecoder.decode(-1368319426227151L),
                    strings.StringDecoder.decode(-1368418210474959L), false, 2000, SneakType.ATTENTION)
        }

        //Start/End date can't be absent
        else if (fragment.viewModel.event?.startTS == 0L) {
            // A zero timestamp stands for an unset date here.
            isValueAbsent = true
            fragment.showSneakOnFragmentWithFlag(strings.StringDecoder.decode(-1368628663872463L),
                    strings.StringDecoder.decode(-1368727448120271L), false, 2000, SneakType.ATTENTION)
        } else if (fragment.viewModel.event?.endTS == 0L) {
            isValueAbsent = true
            fragment.showSneakOnFragmentWithFlag(strings.StringDecoder.decode(-1368856297139151L),
                    strings.StringDecoder.decode(-1368955081386959L), false, 2000, SneakType.ATTENTION)
        }

        //Start/End date can not be reverse
        else if (fragment.viewModel.event!!.startTS > fragment.viewModel.event!!.endTS) {
            isValueAbsent = true
            showSneakOnFragment(fragment, strings.StringDecoder.decode(-1369096815307727L),
                    strings.StringDecoder.decode(-1369195599555535L), false, 2000, SneakType.ATTENTION)
        }

        //Save event if it has all required fields
        if (!isValueAbsent) {
            val viewModel = fragment.viewModel
            val result = viewModel.event?.let { event ->

                //If it's a new event
                if (viewModel.isNew) {
                    val repository = viewModel.repository
                    val calendarId = viewModel.calendarId
                    val source = repository.source

                    //All day events are shifted by one day (in seconds)
                    if (event.allDay) event.startTS = Event.alignTimestamp(event.startTS) + 86400
                    if (event.allDay) event.endTS = Event.alignTimestamp(event.endTS) + 86400
                    repository.prepareEvent(event)
                    // The insert uses viewModel.calendarId, which CalendarMenuListener keeps equal
                    // to event.calendarId.
                    SingleCreate(InsertEventAction(event, calendarId)).doOnSuccess { source.notifyEventInserted(it) }
                }

                //It's saved already
                else {
                    viewModel.repository.saveEvent(viewModel.calendarId, event)
                }
            } ?: io.reactivex.Single.just(-1L)                                                    //Return Single -1

            result.applySchedulersMaybe()
                    .bindToLifecycle(fragment.requireView())
                    .subscribeMaybeAndTrace({ }, { fragment.findNavController().navigateUp() })
        }
    }
}
