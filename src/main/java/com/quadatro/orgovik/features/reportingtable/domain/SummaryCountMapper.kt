/*
 * Maps one input to a Single, with variant choosing the work. Variant 0 pairs a FlatUI with the
 * first matching flats result from the repository. Any other variant runs the users of an
 * organization leaf through FlatPollMapper. Both branches end in firstOrError, so the caller gets
 * one value or an error.
 */
package com.quadatro.orgovik.features.reportingtable.domain

import com.quadatro.core.data.FlatPollMapper
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import app.dispatch2.ScreenMappers
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableJust
import strings.StringDecoder

class SummaryCountMapper(
    private val interactor: SummaryTableInteractor,
    private val subjectId: Long,
    // Selects which of the mappings below this function performs
    private val variant: Int
) : Function<Any?, Any> {

    override fun apply(input: Any): Any {
        return when (variant) {
            0 -> {
                val flat = input as FlatUI
                val nodeObs = FlowableJust(flat)
                val repository = interactor.repository
                // Null house id and number fall back to 0 and a decoded string, so the flats query
                // always gets non-null arguments.
                val houseId = flat.houseId ?: 0L
                val number = flat.number ?: StringDecoder.decode(-1916743800253391L)
                flat.id
                val flatsObs = repository.getFlatsByQuery(subjectId, houseId, number)
                    .take(1L)
                Flowable.combineLatest(nodeObs, flatsObs, ScreenMappers.pairWrapper)
                    .firstOrError()
            }

            else -> {
                val node = input as OrganizationsTreeObj
                val repository = interactor.repository
                // Only the first emission of the leaf's user query is mapped, and a query that
                // completes empty becomes an error.
                repository.database.voterDao()
                    .getOrgUsersForLeaf(node.id)
                    .map(FlatPollMapper(repository, subjectId, 3))
                    .firstOrError()
            }
        }
    }
}
