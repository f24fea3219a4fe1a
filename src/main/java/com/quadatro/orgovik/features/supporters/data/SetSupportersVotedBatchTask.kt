/*
 * Starts the batch voted update for a list of voter ids: subscribing runs a SetSupportersVotedTask
 * inside one database transaction, and that task, not this class, signals the emitter.
 */
package com.quadatro.orgovik.features.supporters.data

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class SetSupportersVotedBatchTask(
    private val repository: SupRepository,
    private val voters: List<Number>,
    private val uploadAfter: Boolean,
    private val voted: Boolean
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        repository.database.runInTransaction(
            SetSupportersVotedTask(
                voters,
                emitter,
                uploadAfter,
                repository,
                voted
            )
        )
    }
}
