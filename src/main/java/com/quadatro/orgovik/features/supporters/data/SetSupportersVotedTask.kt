/*
 * Applies a voted flag to every voter id in a list, as a Runnable that SetSupportersVotedBatchTask
 * runs inside a database transaction and that reports to the emitter it is given. Each id takes
 * the same path as the single-voter task: map the id, load the voter, write a MEMBER_VOTE history
 * entry, then merge into an existing pending change or insert a new one. Ids with no stored voter
 * are skipped. After the whole list, the emitter is completed once and, if requested, one upload
 * is started.
 */
package com.quadatro.orgovik.features.supporters.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import strings.StringDecoder
import io.reactivex.CompletableEmitter
import kotlin.reflect.full.memberProperties

/**
 * ids may hold any Number type; each one is converted with toLong before mapping. callback
 * receives errors for single ids and one completion for the whole list.
 */
class SetSupportersVotedTask(
    private val ids: List<Number>,
    private val callback: CompletableEmitter,
    private val uploadAfter: Boolean,
    private val repository: SupRepository,
    private val voted: Boolean
) : Runnable {
    override fun run() {
        // Ids are processed one by one in list order, and a failure for one id does not stop the
        // loop.
        ids.forEach {
            // toLong truncates fractional numbers, so 12.9 becomes 12.
            val id = it.toLong()
            try {
                val voterId = IdMapper.toVoterId(id)
                val voterExt = repository.database.voterDao().getVoterById(voterId)
                // An id with no stored voter is skipped; completion is reported after the loop.
                if (voterExt == null) {
                    // return@forEach leaves only this lambda call and acts like continue.
                    return@forEach
                } else {
                    // Tells the insert branch below whether this id was already handled by
                    // merging.
                    var set = false
                    val currentChanges = voterExt.changes
                    if (currentChanges != null) {
                        val changes =
                            VoterChanges.emptyInstance(voterId, currentChanges.localId)
                        changes[com.quadatro.core.data.model.surveySubjects.Voter::voted] = voted
                        val voterDao = repository.database.voterDao()
                        // Combines the existing pending change with the new voted value. A result
                        // that is not a VoterChanges fails the cast and goes to this id's catch.
                        val merged = (currentChanges + changes) as VoterChanges
                        val tracker = repository.changesHistoryTracker
                        val type = ChangesHistoryType.MEMBER_VOTE
                        // Record the change in the history, reading the tracked values by property name
                        val foundValue = try {
                            // Reads a named property of the merged change by reflection; if the
                            // lookup throws, a decoded fallback string is used instead.
                            VoterChanges::class.memberProperties
                                .firstOrNull { property -> property.name == StringDecoder.decode(-1197478512094159L) }
                                ?.getter?.call(merged)?.toString()
                        } catch (e: Exception) {
                            StringDecoder.decode(-1197512871832527L)
                        }
                        // A null from the lookup also becomes a decoded default.
                        val trackedValue = foundValue ?: StringDecoder.decode(-1197525756734415L)
                        val trackedKey = try {
                            VoterChanges::class.memberProperties
                                .firstOrNull { property -> property.name == StringDecoder.decode(-1197538641636303L) }
                                ?.getter?.call(merged)?.toString()
                        } catch (e: Exception) {
                            null
                        }
                        // Without a key no history row is written, but the voter change is still
                        // saved.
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
                        // Uses update rather than insert, because the voter already has a pending
                        // record.
                        voterDao.updateVoterChange(merged)
                        set = true
                    }
                    // There is no pending record yet, so the change is keyed by the voter's own
                    // local id.
                    if (!set) {
                        val changes =
                            VoterChanges.emptyInstance(voterId, voterExt.voter.localId)
                        changes[com.quadatro.core.data.model.surveySubjects.Voter::voted] = voted
                        val voterDao = repository.database.voterDao()
                        val tracker = repository.changesHistoryTracker
                        val type = ChangesHistoryType.MEMBER_VOTE
                        // Record the change in the history, reading the tracked values by property name
                        val foundValue = try {
                            VoterChanges::class.memberProperties
                                .firstOrNull { property -> property.name == StringDecoder.decode(-1197551526538191L) }
                                ?.getter?.call(changes)?.toString()
                        } catch (e: Exception) {
                            StringDecoder.decode(-1197585886276559L)
                        }
                        val trackedValue = foundValue ?: StringDecoder.decode(-1197598771178447L)
                        val trackedKey = try {
                            VoterChanges::class.memberProperties
                                .firstOrNull { property -> property.name == StringDecoder.decode(-1197611656080335L) }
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
                        // Creates the pending record for this voter.
                        voterDao.insertVoterChange(changes)
                    }
                }
            } catch (e: Exception) {
                // Catching here keeps the exception inside run, so later ids are still processed.
                callback.onError(e)
            }
        }
        // Completion is signalled once for the whole list even when ids were skipped; for example,
        // ids [5, 7] with 7 unknown still complete once.
        callback.onComplete()
        // At most one upload is started per batch, not one per id.
        if (uploadAfter) UploadWorker.start()
    }
}
