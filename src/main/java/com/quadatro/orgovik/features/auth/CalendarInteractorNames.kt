package com.quadatro.orgovik.features.auth

import app.calendar.CalendarRepository
import scheduling.ScheduleRepository

/** RxStepHandler reads the calendar repository as an interactor: its event store is the schedule store. */
internal val CalendarRepository.scheduleRepository: ScheduleRepository get() = source
