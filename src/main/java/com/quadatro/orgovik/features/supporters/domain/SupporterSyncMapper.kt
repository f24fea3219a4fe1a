/*
 * Turns a list of voters into a Completable that runs SetSupportersVotedBatchTask on the use
 * case's repository with those voters' ids, a fixed false flag and the refresh flag given at
 * construction; the task runs only when the Completable is subscribed.
 */
package com.quadatro.orgovik.features.supporters.domain

import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.orgovik.features.supporters.data.SetSupportersVotedBatchTask
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.functions.Function

class SupporterSyncMapper(
    val useCase: SupporterListUseCase,
    val refresh: Boolean
) : Function<List<Voter>, CompletableCreate> {
    override fun apply(t: List<Voter>): CompletableCreate {
        // Only the ids are passed on, in input order and with any duplicates kept.
        val voterIds = t.map { it.id }
        return CompletableCreate(
            SetSupportersVotedBatchTask(
                useCase.repository,
                voterIds,
                false,
                refresh
            )
        )
    }
}
