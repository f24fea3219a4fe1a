/*
 * Binds a GeoCategoryDao as the receiver of a one-argument function reference whose name and
 * signature strings are decoded at construction, so a list of category ids can be passed wherever
 * such a function is expected.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.db.GeoCategoryDao
import com.quadatro.core.data.model.GeoCategory
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder
import io.reactivex.Single

internal class GeoCategoryRepositoryChildsLookup(dao: GeoCategoryDao) :
        FunctionReferenceImpl(1, dao, GeoCategoryDao::class.java, StringDecoder.decode(-1760484300090319L), StringDecoder.decode(-1760570199436239L), 0),
        (List<Long>) -> Any? {
    /**
     * Casts the stored receiver back to the DAO and returns its Single of child categories.
     */
    override fun invoke(list: List<Long>): Single<List<GeoCategory>> = (receiver as GeoCategoryDao).getChildsOfGeoCategories(list)
}
