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

fun com.quadatro.core.data.db.FlatDao.findById(id: Long): com.quadatro.core.data.model.FlatExt = getFlatById(id)

/** A table cell's text: the entry's name. */
val com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterEntry.text: String get() = name

/** The title the location tree shows for a location. */
val Location.mappedTitle: String? get() = title

/** The label for a yes/no value (pickLabel's two texts). */
fun Boolean.pickLabel(): String = com.quadatro.orgovik.system.extensions.pickLabel(this)

/** The stored user with its changes (the only user row). */
fun com.quadatro.core.data.db.UserDao.getUser(): com.quadatro.core.data.model.UserExt? = getUserExt()

fun com.quadatro.core.data.db.FlatDao.updateChanges(changes: com.quadatro.core.data.model.surveySubjects.FlatPollChanges) =
    saveFlatPollChanges(changes)

fun com.quadatro.core.data.db.FlatDao.insertChanges(changes: com.quadatro.core.data.model.surveySubjects.FlatPollChanges): Long =
    insertFlatPollChanges(changes)

fun com.quadatro.core.data.db.UserDao.getCurrentUser(): com.quadatro.core.data.model.UserExt? = getUserExt()

fun com.quadatro.core.data.db.TaskDao.getAllTasks(): List<com.quadatro.core.data.model.Task> = getAll()

/** The history payload of [changes] (as getSubject). */
fun <T : Serializable> ChangesHistoryTrackerRepository.getTitle(changes: T): String = serializeChanges(changes)

/** The other-poll subject with its changes, as a Single. */
fun com.quadatro.core.data.db.OtherPollDao.loadByOtherId(id: Long): Single<com.quadatro.core.data.model.OtherExt> = getOtherObservable(id)

fun com.quadatro.core.data.db.VoterDao.updateChanges(changes: com.quadatro.core.data.model.surveySubjects.VoterPollChanges) =
    updateVoterPollChange(changes)

fun com.quadatro.core.data.db.VoterDao.insertChanges(changes: com.quadatro.core.data.model.surveySubjects.VoterPollChanges): Long =
    insertVoterPollChange(changes)
