package com.quadatro.core.data

/** A task row of location-node (status) data: stores the node and its poll. */
typealias StatusRowSyncTask = SaveTaskDataTask

/** A task row of flat data: stores the flat and its poll. */
typealias VoterRowSyncTask = SaveFlatTask
