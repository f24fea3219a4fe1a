package filters

import com.quadatro.core.data.model.GeoPointExt
import io.reactivex.functions.Predicate

/** Filters of stored geo points. */
object GeoPointFilter {

    /** The points that have pictures to download (the territory tree's download button). */
    @JvmField
    val DOWNLOAD_FILTER = Predicate<GeoPointExt> { !it.geoPoint.pictures.isNullOrEmpty() }
}
