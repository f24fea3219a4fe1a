/*
 * Records a voted flag for one voter as a pending local change, acting as the source of an RxJava
 * Completable. The raw id is mapped through IdMapper and the voter is loaded. If the voter already
 * has a pending change record, a new change carrying the voted value is merged into it and the
 * record is updated. Otherwise the new change is inserted as a fresh record. In both branches a
 * MEMBER_VOTE history entry is written before the change is saved. The emitter is then completed
 * and, if uploadAfter is set, UploadWorker is started; a voter that is not found completes early
 * without starting an upload.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import strings.StringDecoder
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import kotlin.reflect.full.memberProperties

/**
 * voterId is the raw id that is mapped before lookup, voted is the value written into the change,
 * and uploadAfter decides whether an upload is started at the end.
 */
class SetSupporterVotedTask(
    private val voterId: Long,
    private val repository: SupRepository,
    private val uploadAfter: Boolean,
    private val voted: Boolean
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            val id = IdMapper.toVoterId(voterId)
            val voterExt = repository.database.voterDao().getVoterById(id)
            // A voter that is not stored is not treated as an error: the source completes at once,
            // and returning here also skips the upload start at the end.
            if (voterExt == null) {
                emitter.onComplete()
                return
            } else {
                // Marks that the merge branch ran, so the insert branch below runs only when the
                // voter had no pending change record.
                var set = false
                val currentChanges = voterExt.changes
                if (currentChanges != null) {
                    // The new change keeps the local id of the existing pending record, so both
                    // sides of the merge refer to the same record.
                    val changes =
                        VoterChanges.emptyInstance(id, currentChanges.localId)
                    changes[com.quadatro.core.data.model.surveySubjects.Voter::voted] = voted
                    val voterDao = repository.database.voterDao()
                    // The result of plus is cast to VoterChanges; if it were another type, the
                    // ClassCastException would go to the outer catch.
                    val merged = (currentChanges + changes) as VoterChanges
                    val tracker = repository.changesHistoryTracker
                    val type = ChangesHistoryType.MEMBER_VOTE
                    // Record the change in the history, reading the tracked values by property name
                    val foundValue = try {
                        // Finds a VoterChanges property by name through Kotlin reflection and
                        // reads it from the merged change. A missing property or null value gives
                        // null, and an exception falls back to a decoded default.
                        VoterChanges::class.memberProperties
                            .firstOrNull { property -> property.name == StringDecoder.decode(-1197242288892879L) }
                            ?.getter?.call(merged)?.toString()
                    } catch (e: Exception) {
                        StringDecoder.decode(-1197276648631247L)
                    }
                    // A null from the lookup is also replaced by a decoded default, so
                    // trackedValue is never null.
                    val trackedValue = foundValue ?: StringDecoder.decode(-1197289533533135L)
                    val trackedKey = try {
                        VoterChanges::class.memberProperties
                            .firstOrNull { property -> property.name == StringDecoder.decode(-1197302418435023L) }
                            ?.getter?.call(merged)?.toString()
                    } catch (e: Exception) {
                        null
                    }
                    // A history row is written only when the key property was found and non-null;
                    // without a key the change itself is still saved below.
                    if (trackedKey != null) {
                        tracker.database.changesHistoryDao().insert(
                            ChangesHistory(
                                trackedKey,
                                trackedValue,
                                type,
                                tracker.serializeChanges(merged),
                                System.currentTimeMillis(),
                                null,
                                tracker.buildChangeRequest(merged, type)
                            )
                        )
                    }
                    // Updates the existing pending record with the merged change.
                    voterDao.updateVoterChange(merged)
                    set = true
                }
                // Runs only when the voter had no pending change: the change is built from the
                // voter's own local id and recorded the same way.
                if (!set) {
                    val changes =
                        VoterChanges.emptyInstance(id, voterExt.voter.localId)
                    changes[com.quadatro.core.data.model.surveySubjects.Voter::voted] = voted
                    val voterDao = repository.database.voterDao()
                    val tracker = repository.changesHistoryTracker
                    val type = ChangesHistoryType.MEMBER_VOTE
                    // Record the change in the history, reading the tracked values by property name
                    val foundValue = try {
                        VoterChanges::class.memberProperties
                            .firstOrNull { property -> property.name == StringDecoder.decode(-1197315303336911L) }
                            ?.getter?.call(changes)?.toString()
                    } catch (e: Exception) {
                        StringDecoder.decode(-1197349663075279L)
                    }
                    val trackedValue = foundValue ?: StringDecoder.decode(-1197362547977167L)
                    val trackedKey = try {
                        VoterChanges::class.memberProperties
                            .firstOrNull { property -> property.name == StringDecoder.decode(-1197375432879055L) }
                            ?.getter?.call(changes)?.toString()
                    } catch (e: Exception) {
                        null
                    }
                    if (trackedKey != null) {
                        tracker.database.changesHistoryDao().insert(
                            ChangesHistory(
                                trackedKey,
                                trackedValue,
                                type,
                                tracker.serializeChanges(changes),
                                System.currentTimeMillis(),
                                null,
                                tracker.buildChangeRequest(changes, type)
                            )
                        )
                    }
                    // Inserts the change as a new pending record, since there was none to update.
                    voterDao.insertVoterChange(changes)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the lookup, the cast or the DAO calls are passed to the emitter;
            // execution then continues to the completion and upload start below.
            emitter.onError(e)
        }
        emitter.onComplete()
        // Starts an upload after the local write only when uploadAfter is set.
        if (uploadAfter) UploadWorker.start()
    }
}
