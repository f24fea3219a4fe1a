/*
 * Holds a database and a changes-history tracker together and has no behaviour of its own.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository

class PollDataDependencies(
	val database: AppDatabase,
	val changesTracker: ChangesHistoryTrackerRepository
)
