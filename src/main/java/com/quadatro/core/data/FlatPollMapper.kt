/*
 * Looks up poll data for flats, voter lists and flat UI models in one organisation, with target
 * and caseIndex choosing the branch and orgId scoping every lookup. Cases 0 and 1 query the poll
 * DAOs synchronously and return plain values. Cases 2 and 3 return a Flowable that pairs a fixed
 * voter list with the live poll stream. The last case returns a Single holding a stored flat,
 * combined with the UI model. In every case, target must be the type the chosen branch casts to.
 */
package com.quadatro.core.data

import com.quadatro.core.data.mapper.ModelMappers
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor
import com.quadatro.orgovik.system.extensions.logDebug
import strings.StringDecoder

// Maps flats and voters to their poll data; caseIndex selects the mapping.
class FlatPollMapper(
    @JvmField val target: Any,
    @JvmField val orgId: Long,
    @JvmField val caseIndex: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val repo = target as DataRepository
                val flat = value as Flat
                val pollData = repo.database.flatPollDao().getFlatPoll(orgId, flat.id)
                // A flat without a stored poll yields Pair(flat, null).
                return Pair(flat, pollData?.let { ModelMappers.toFlatPoll(it) })
            }
            1 -> {
                val repo = target as DataRepository
                val list = value as List<VoterExt>
                return list.map { voter ->
                    val merged = voter.merged
                    // Each voter costs one DAO query, keyed by the merged record's id rather than
                    // voter.id.
                    val pollData = repo.database.voterPollDao().getVoterPoll(orgId, merged.id)
                    c8.PollJoins.voterWithPoll(merged, pollData?.let { ModelMappers.toVoterPoll(it) })
                }
            }
            2 -> {
                val repo = target as DataRepository
                val list = value as List<VoterExt>
                repo.logDebug { "getVoterListForLocationAndOrgRx: ${list.size}" }
                // FlowableJust emits the list once, so every later emission of the poll stream is
                // combined with that same list.
                return io.reactivex.Flowable.combineLatest(
                    io.reactivex.internal.operators.flowable.FlowableJust(list),
                    repo.getVoterPollsRx(orgId, list.map { it.voter.id }),
                    w5.LocationVoterPolls.combine
                )
            }
            3 -> {
                val repo = target as DataRepository
                val list = value as List<VoterExt>
                return io.reactivex.Flowable.combineLatest(
                    io.reactivex.internal.operators.flowable.FlowableJust(list),
                    repo.getVoterPollsRx(orgId, list.map { it.voter.id }),
                    w5.OrgVoterPolls.combine
                )
            }
            else -> {
                val repo = target as MapInterractor
                val flatUI = value as FlatUI
                // take(1) keeps only the first stored flat, and firstOrError turns the result into
                // a Single that fails with NoSuchElementException if no flat is emitted; a null
                // houseId is queried as 0.
                return io.reactivex.Flowable.combineLatest(
                    io.reactivex.internal.operators.flowable.FlowableJust(flatUI),
                    repo.repository.getFlatRx(
                        orgId,
                        flatUI.houseId ?: 0L,
                        flatUI.number ?: StringDecoder.decode(-1162792356211663L)
                    )
                        .take(1L)
                        .also { flatUI.id },
                    w5.OrgVoterPolls.keepStoredFlat
                ).firstOrError()
            }
        }
    }
}
