package com.quadatro.orgovik.features.scheduler.presentation.todolist.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadatro.calendar.models.Event
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.util.Date

object TodoListFragmentDirections {
    /** One hour, in the seconds event timestamps count in. */
    private const val NEW_EVENT_LENGTH_S = 3600L

    /**
     * Opens the event card on a new event that starts at the given moment and lasts an hour, under
     * the key EventCardArgs reads.
     */
    fun actionTodoListFragmentToEventCreateUpdateFragment(selectedDate: Date): NavDirections {
        val startTs = selectedDate.time / 1000
        val event = Event(startTS = startTs, endTS = startTs + NEW_EVENT_LENGTH_S)
        return object : NavDirections {
            override fun getActionId(): Int = R.id.action_todoListFragment_to_eventCardFragment

            override fun getArguments(): Bundle =
                Bundle().apply { putSerializable(StringDecoder.decode(-1364088883440591L), event) }
        }
    }
}
