package com.quadatro.core.data

import com.quadatro.core.data.model.FlatExt
import io.reactivex.functions.Function

class ChunkedParentFetcher(
        private val ids: List<Long>,
        private val repository: DataRepository,
        private val parentId: Long
) : Function<List<FlatExt>, List<FlatExt>> {

    override fun apply(t: List<FlatExt>): List<FlatExt> {
        // Loads every id chunk after the first one and appends the results
        return t.plus(ids.chunked(998).drop(1).flatMap {
            val fetchedFlats = repository.database.flatDao().getByParentAndIds(parentId, it).blockingGet()
            fetchedFlats
        })
    }

}
