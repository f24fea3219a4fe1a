/*
 * Builds per-node inputs for the summary table, with variant choosing the step. Variant 0 gathers
 * voter and flat lists for a whole location subtree, and variant 1 loads the voters of one house
 * by its id. Other variants fetch the first flats-query result for a FlatUI. Variant 0 runs this
 * same class with variant 2 inside its voter chain, so the variants form one pipeline.
 */
package com.quadatro.orgovik.features.reportingtable.domain

import com.quadatro.core.data.DataMapper
import com.quadatro.core.data.EntityMapper
import com.quadatro.core.data.GeoMapper
import com.quadatro.core.data.VoterListMapper
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.locations.presentation.viewmodel.SubjectMappingFunction
import app.dispatch2.MultiFunctionAdapter
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableFromIterable
import io.reactivex.internal.operators.flowable.FlowableJust
import io.reactivex.internal.operators.flowable.FlowableToListSingle
import strings.StringDecoder

class SummaryRowMapper(
    private val interactor: SummaryTableInteractor,
    private val subjectId: Long,
    // Selects which of the mappings below this function performs
    private val variant: Int
) : Function<Any?, Any> {

    /**
     * Variants 0 and 1 return a Single, while other variants return a Flowable, so callers must
     * use flatMapSingle or flatMap to match the variant they construct.
     */
    override fun apply(input: Any): Any {
        return when (variant) {
            0 -> {
                val node = input as LocationsTreeObj
                val nodeObs = FlowableJust(node)

                val allHouses = ArrayList<LocationsTreeObj>()
                interactor.collectHouses(node, allHouses)

                // Each house passes through VoterListMapper and DataMapper, then variant 2 of this
                // class and GeoMapper. The results are gathered into one list, which is emitted
                // only after every inner stream completes.
                val votersObs = FlowableToListSingle<Any, MutableList<Any>>(
                    FlowableFromIterable(allHouses)
                        .flatMap(VoterListMapper(interactor, subjectId, 1) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .flatMap(DataMapper.FLOWABLE_LIST as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .flatMap(SummaryRowMapper(interactor, subjectId, 2) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .flatMap(GeoMapper.flowableOfList as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                ).toFlowable()

                val allHouses2 = ArrayList<LocationsTreeObj>()
                // A second, separate house list is collected for the flats chain, holding the same
                // houses in the same tree order.
                interactor.collectHouses(node, allHouses2)

                val flatsObs = FlowableToListSingle<Any, MutableList<Any>>(
                    FlowableFromIterable(allHouses2)
                        .flatMap(SubjectMappingFunction(interactor, subjectId) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                        .flatMap(EntityMapper.flowableOfList as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                ).toFlowable()

                // Each of the three sources emits once, so combineLatest fires once with the node,
                // voter list and flat list, and firstOrError turns that into a Single.
                Flowable.combineLatest(nodeObs, votersObs, flatsObs, MultiFunctionAdapter.INSTANCE_14)
                    .firstOrError()
            }

            1 -> {
                val node = input as LocationsTreeObj
                val repository = interactor.repository
                repository.database.voterDao()
                    .getVotersByHouse(node.id)
                    .map(VoterListMapper(repository, subjectId, 0))
                    .firstOrError()
            }

            else -> {
                val flat = input as FlatUI
                val houseId = flat.houseId ?: 0L
                val number = flat.number ?: StringDecoder.decode(-1917439584955343L)
                flat.id
                interactor.repository.getFlatsByQuery(
                    subjectId,
                    houseId,
                    number
                ).take(1L)
            }
        }
    }
}
