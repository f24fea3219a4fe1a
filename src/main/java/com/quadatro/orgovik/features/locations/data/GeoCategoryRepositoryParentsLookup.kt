/*
 * Wraps a GeoCategoryDao in a one-argument function reference with the DAO as its bound receiver,
 * so that calling it with a list of category ids looks up their parent categories.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.db.GeoCategoryDao
import com.quadatro.core.data.model.GeoCategory
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder
import io.reactivex.Single

internal class GeoCategoryRepositoryParentsLookup(dao: GeoCategoryDao) :
        FunctionReferenceImpl(
            1,
            dao,
            GeoCategoryDao::class.java,
            StringDecoder.decode(-1758439895657423L),
            StringDecoder.decode(-1758530089970639L),
            0
        ),
        (List<Long>) -> Any? {
    /**
     * The receiver is the DAO handed to the constructor; the result is the DAO's Single of parent
     * categories.
     */
    override fun invoke(list: List<Long>): Single<List<GeoCategory>> = (receiver as GeoCategoryDao).getParentsOfGeoCategories(list)
}
