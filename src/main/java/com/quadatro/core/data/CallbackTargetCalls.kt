package com.quadatro.core.data

import com.quadatro.core.data.db.FullTaskDao
import com.quadatro.core.data.db.LocationDao
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.FullTaskChanges
import com.quadatro.core.data.model.Location
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import io.reactivex.Single
import java.io.Serializable

// The dispatchers of this package call these members of other classes under these names; each
// one forwards to the member that does the work.

/** The history payload of [changes] (the JSON the change is uploaded as). */
fun <T : Serializable> ChangesHistoryTrackerRepository.getSubject(changes: T): String = serializeChanges(changes)

fun <T : Serializable> ChangesHistoryTrackerRepository.summarize(changes: T): String = serializeChanges(changes)

/** The endpoint the change of [changes] is uploaded to. */
fun <T : Serializable> ChangesHistoryTrackerRepository.describeChanges(changes: T, type: ChangesHistoryType): String? =
    changesHistoryKey(changes, type)

fun <T : Serializable> ChangesHistoryTrackerRepository.describe(changes: T, type: ChangesHistoryType): String? =
    changesHistoryKey(changes, type)

fun <T : Serializable> ChangesHistoryTrackerRepository.getDescription(changes: T, type: ChangesHistoryType): String? =
    changesHistoryKey(changes, type)

fun FullTaskDao.update(changes: FullTaskChanges) = updateChanges(changes)

fun FullTaskDao.insert(changes: FullTaskChanges): Long = insertChanges(changes)

fun LocationDao.getByIds(ids: List<Long>): Single<List<Location>> = observeLocationsByIds(ids)

/** Whether this level stands at [other]'s level or above it (HOUSE lowest, ROOT highest). */
fun Location.Type.isUpperThanOrEqual(other: Location.Type): Boolean = ordinal >= other.ordinal
