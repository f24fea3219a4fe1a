package com.quadatro.core.data

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adds one flat to the house for every number of the range (5..7 gives flats 5, 6 and 7), one after
 * another, and gives back the numbers added.
 */
class RangeMapper(
    val repository: DataRepository,
    val taskId: Long,
    val locationId: Long
) : Function<List<Long>, SingleSource<List<Long>>> {
    override fun apply(numbers: List<Long>): SingleSource<List<Long>> =
        Completable.concat(numbers.map { repository.addVoterRecord(taskId, locationId, it.toString()) })
            .andThen(Single.just(numbers))
}
