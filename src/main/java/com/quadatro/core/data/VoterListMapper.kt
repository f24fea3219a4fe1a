/*
 * Maps a voter list, a location tree object or a geo point list for one organisation, with target
 * and caseIndex choosing the branch.
 */
package com.quadatro.core.data

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.VoterExt
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import com.quadatro.orgovik.features.territories.data.GeoPointRepository

// Maps voter lists, location tree objects and geo points; caseIndex selects the mapping.
class VoterListMapper(
    @JvmField val target: Any,
    @JvmField val orgId: Long,
    @JvmField val caseIndex: Int
) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(value: Any): Any? {
        return when (caseIndex) {
            0 -> {
                val repo = target as DataRepository
                val list = value as List<VoterExt>
                // The list is emitted once and combined with every later emission of the poll
                // stream.
                io.reactivex.Flowable.combineLatest(
                    io.reactivex.internal.operators.flowable.FlowableJust(list),
                    repo.getVoterPollsRx(orgId, list.map { it.voter.id }),
                    r5.VoterPollCombiner.pairVotersWithPolls
                )
            }
            1 -> {
                val repo = target as SummaryTableInteractor
                val treeObj = value as LocationsTreeObj
                // Only the first summary for the location is taken, after which the stream
                // completes.
                repo.repository.getSummaryForLocation(orgId, treeObj.id).take(1L)
            }
            else -> {
                val repo = target as GeoPointRepository
                // Any caseIndex other than 0 and 1 lands here and is handed to the repository's
                // static mapper.
                GeoPointRepository.mapGeoPoints(repo, orgId, value as List<*>)
            }
        }
    }
}
