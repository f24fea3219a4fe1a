/*
 * Merges incoming flat poll changes into the stored record for one poll and subject, records a
 * change-history entry, and persists the result when run as a Runnable. It first stamps the
 * current user's id onto the incoming changes, then loads the stored flat poll and stops without
 * writing anything if there is none. If that poll already has changes, the non-null incoming
 * values are copied over them by reflection and the merged object is updated; otherwise the
 * incoming object is inserted as it is. In both branches the history row is inserted before the
 * changes are written, and only when a key property can be read.
 */
package com.quadatro.core.data

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import strings.StringDecoder
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * run mutates the flatPollChanges instance passed in: it sets contactedBy, and in the insert
 * branch that same object is stored.
 */
class FlatPollChangesSaver(
    val repository: DataRepository,
    val pollId: Long,
    val subjectId: Long,
    val flatPollChanges: FlatPollChanges
) : Runnable {

    override fun run() {
        // Resolves to null when no user row exists; contactedBy then keeps whatever value the
        // caller gave it.
        val userId = repository.database.userDao().getUser()?.let {
            ChangesMapper.applyUserChanges(it).userId
        }
        if (userId != null) {
            flatPollChanges.contactedBy = userId
        }

        // A null result means no flat poll exists for this pollId and subjectId pair, so run
        // returns without saving changes or history.
        val currentFlatPoll =
            repository.database.flatPollDao().getFlatPoll(pollId, subjectId)

        if (currentFlatPoll != null) {
            val currentFlatPollChanges = currentFlatPoll.changes
            if (currentFlatPollChanges != null) {
                val flatDao = repository.database.flatPollDao()
                // Merge the new values into the stored changes, keeping the stored value where the new one is null
                FlatPollChanges::class.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*> && property.name != StringDecoder.decode(-1126633026546639L)) {
                        // A non-null incoming value wins, while a null one falls back to the
                        // stored value, so a merge can never clear a field. For example, stored
                        // "a" with incoming null stays "a", and stored "a" with incoming "b"
                        // becomes "b".
                        val flatChange = property.getter.call(flatPollChanges)?: property.getter.call(currentFlatPollChanges)
                        property.setter.call(currentFlatPollChanges, flatChange)
                    }
                }
                val tracker = repository.changesHistoryTracker
                val foundLabel = try {
                    FlatPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1126645911448527L) }
                        ?.getter?.call(currentFlatPollChanges)?.toString()
                } catch (e: Exception) {
                    StringDecoder.decode(-1126680271186895L)
                }
                val subjectLabel = foundLabel ?: StringDecoder.decode(-1126693156088783L)
                // Any failure while reading the key yields null, which suppresses the history
                // entry but not the update below.
                val subjectKey = try {
                    FlatPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1126706040990671L) }
                        ?.getter?.call(currentFlatPollChanges)?.toString()
                } catch (e: Exception) {
                    null
                }
                // A history entry is only written when the key property could be read
                if (subjectKey != null) {
                    // The history type is computed twice from the same object. The timestamp is
                    // wall-clock milliseconds, and the sixth field is always null here.
                    val history = ChangesHistory(
                        subjectKey,
                        subjectLabel,
                        ChangesHistoryType.asHistoryType(currentFlatPollChanges),
                        tracker.summarize(currentFlatPollChanges),
                        System.currentTimeMillis(),
                        null,
                        tracker.describe(currentFlatPollChanges, ChangesHistoryType.asHistoryType(currentFlatPollChanges))
                    )
                    // Inserted before updateChanges, so a failed update still leaves this history
                    // row behind.
                    tracker.database.changesHistoryDao().insert(history)
                }
                // Writes the merged stored object back, not the incoming one.
                flatDao.updateChanges(currentFlatPollChanges)
            } else {
                // Any exception in this branch, from history or insert, is printed and swallowed
                // so run returns normally; exceptions in the merge branch reach the caller of run.
                try {
                    val flatDao = repository.database.flatPollDao()
                    val tracker = repository.changesHistoryTracker
                    val foundLabel = try {
                        FlatPollChanges::class.memberProperties
                            .firstOrNull { it.name == StringDecoder.decode(-1126718925892559L) }
                            ?.getter?.call(flatPollChanges)?.toString()
                    } catch (e: Exception) {
                        StringDecoder.decode(-1126753285630927L)
                    }
                    val subjectLabel = foundLabel ?: StringDecoder.decode(-1126766170532815L)
                    val subjectKey = try {
                        FlatPollChanges::class.memberProperties
                            .firstOrNull { it.name == StringDecoder.decode(-1126779055434703L) }
                            ?.getter?.call(flatPollChanges)?.toString()
                    } catch (e: Exception) {
                        null
                    }
                    if (subjectKey != null) {
                        val history = ChangesHistory(
                            subjectKey,
                            subjectLabel,
                            ChangesHistoryType.asHistoryType(flatPollChanges),
                            tracker.summarize(flatPollChanges),
                            System.currentTimeMillis(),
                            null,
                            tracker.describe(flatPollChanges, ChangesHistoryType.asHistoryType(flatPollChanges))
                        )
                        tracker.database.changesHistoryDao().insert(history)
                    }
                    // Nothing to merge here, so the incoming object, already stamped with
                    // contactedBy, is stored whole.
                    flatDao.insertChanges(flatPollChanges)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
