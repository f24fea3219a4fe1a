/*
 * Merges incoming voter poll changes into the stored changes for one poll and subject, records a
 * history entry, and persists the result when run as a Runnable. It loads the stored voter poll
 * and does nothing if there is none. Otherwise it copies that poll's id onto the incoming changes.
 * If changes are already stored, non-null incoming values overwrite them by reflection and the
 * merged object is updated; if not, the incoming object is inserted. A history row is written
 * first in either case, but only when a key property can be read, and no exception here is caught.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import strings.StringDecoder
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * The voterPollChanges instance passed in is mutated (its id is set), and in the insert branch it
 * is the object stored.
 */
class VoterPollChangesSaver(
    val repository: DataRepository,
    val pollId: Long,
    val subjectId: Long,
    val voterPollChanges: VoterPollChanges
) : Runnable {

    override fun run() {
        // A null result means no voter poll for this pollId and subjectId pair, so nothing is
        // saved.
        val voterPoll =
            repository.database.voterPollDao().getVoterPoll(pollId, subjectId)
        if (voterPoll != null) {
            // The stored voter poll's id is copied so that the inserted changes carry that id.
            voterPollChanges.id = voterPoll.voterPoll.id
            val currentFlatPollChanges = voterPoll.changes
            if (currentFlatPollChanges != null) {
                val voterPollDao = repository.database.voterPollDao()
                // Merge the new values into the stored changes, keeping the stored value where the new one is null
                VoterPollChanges::class.memberProperties.forEach { property ->
                    if (property is KMutableProperty<*> && property.name != StringDecoder.decode(-1127534969678799L)) {
                        // Null incoming values keep the stored value, so no field can be cleared
                        // this way. For example, stored 3 with incoming null stays 3, and incoming
                        // 5 becomes 5.
                        val flatChange = property.getter.call(voterPollChanges)?: property.getter.call(currentFlatPollChanges)
                        property.setter.call(currentFlatPollChanges, flatChange)
                    }
                }
                val tracker = repository.changesHistoryTracker
                val foundLabel = try {
                    VoterPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1127547854580687L) }
                        ?.getter?.call(currentFlatPollChanges)?.toString()
                } catch (e: Exception) {
                    StringDecoder.decode(-1127582214319055L)
                }
                val subjectLabel = foundLabel ?: StringDecoder.decode(-1127595099220943L)
                // A failure while reading the key yields null, which skips the history row while
                // the update still runs.
                val subjectKey = try {
                    VoterPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1127607984122831L) }
                        ?.getter?.call(currentFlatPollChanges)?.toString()
                } catch (e: Exception) {
                    null
                }
                // A history entry is only written when the key property could be read
                if (subjectKey != null) {
                    val history = ChangesHistory(
                        subjectKey,
                        subjectLabel,
                        ChangesHistoryType.asHistoryType(currentFlatPollChanges),
                        tracker.summarize(currentFlatPollChanges),
                        System.currentTimeMillis(),
                        null,
                        tracker.describe(currentFlatPollChanges, ChangesHistoryType.asHistoryType(currentFlatPollChanges))
                    )
                    // Inserted before the update, so a failed update leaves this row in place.
                    tracker.database.changesHistoryDao().insert(history)
                }
                voterPollDao.updateChanges(currentFlatPollChanges)
            } else {
                // Unlike the merge path, nothing here is wrapped in a try, so a failure in history
                // or insert propagates to whoever runs this Runnable.
                val voterPollDao = repository.database.voterPollDao()
                val tracker = repository.changesHistoryTracker
                val foundLabel = try {
                    VoterPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1127620869024719L) }
                        ?.getter?.call(voterPollChanges)?.toString()
                } catch (e: Exception) {
                    StringDecoder.decode(-1127655228763087L)
                }
                val subjectLabel = foundLabel ?: StringDecoder.decode(-1127668113664975L)
                val subjectKey = try {
                    VoterPollChanges::class.memberProperties
                        .firstOrNull { it.name == StringDecoder.decode(-1127680998566863L) }
                        ?.getter?.call(voterPollChanges)?.toString()
                } catch (e: Exception) {
                    null
                }
                if (subjectKey != null) {
                    val history = ChangesHistory(
                        subjectKey,
                        subjectLabel,
                        ChangesHistoryType.asHistoryType(voterPollChanges),
                        tracker.summarize(voterPollChanges),
                        System.currentTimeMillis(),
                        null,
                        tracker.describe(voterPollChanges, ChangesHistoryType.asHistoryType(voterPollChanges))
                    )
                    tracker.database.changesHistoryDao().insert(history)
                }
                // Stores the incoming object whole, with the id copied above.
                voterPollDao.insertChanges(voterPollChanges)
            }
        }
    }
}
