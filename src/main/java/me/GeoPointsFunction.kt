/*
 * Maps each stored geo point through ChangesMapper, in order, to the point with its local changes;
 * INSTANCE is one shared instance for RxJava chains.
 */
package me

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointExt
import io.reactivex.functions.Function

/** The stored geo points with their local changes applied. */
class GeoPointsFunction : Function<List<GeoPointExt>, List<GeoPoint>> {
    /**
     * The result keeps the input's size and order; an empty list gives an empty list.
     */
    override fun apply(points: List<GeoPointExt>): List<GeoPoint> = points.map { ChangesMapper.applyGeoPointChanges(it) }

    companion object {
        @JvmField
        val INSTANCE = GeoPointsFunction()
    }
}
