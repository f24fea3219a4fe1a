package events

/** The event roll list's adapter (EventRollListFragment's rows). */
typealias EventRollListAdapter = kd.CardAdapter
