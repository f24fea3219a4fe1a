package polls

/** The poll roll list's adapter (PollRollListFragment posts b1_2(adapter, 10) with it). */
typealias PollRollListAdapter = ui.adapters.RollPollAdapter
