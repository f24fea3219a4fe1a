package polls

/** The poll roll list's adapter (PollRollListFragment posts PostedReceiverAction(adapter, 10) with it). */
typealias PollRollListAdapter = ui.adapters.RollPollAdapter
