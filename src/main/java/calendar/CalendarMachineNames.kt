package calendar

/**
 * Machine names of the device calendars the event card leaves out of its calendar choice
 * (matched ignoring case). No calendar is named here, so every calendar is offered.
 */
val calendarMachineNamesConstant: List<String> = emptyList()
