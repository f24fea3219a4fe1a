/*
 * Bundles the database and history tracker; OtherPollUploadTask takes its transaction database
 * from here.
 */
package com.quadatro.orgovik.features.polls.data

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository

class PollDataStore(
	val database: AppDatabase,
	val changesTracker: ChangesHistoryTrackerRepository
)
