package viewmodel

/** The scheduler's event view model, built by RequestListViewModelFactory for any kind but 0. */
typealias CalendarViewModel = EventCardViewModel
