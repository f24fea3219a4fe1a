package app.dispatch2

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.GeoPointUI
import io.reactivex.functions.Function3

/**
 * A task's geo points as list rows: each point with its local changes applied and with the answers
 * of its poll row (changes applied for the task's columns); a point with no poll row has no
 * answers yet.
 */
open class GeoPointsUIArrayFunction :
    Function3<List<ColumnStructure>, List<GeoPointExt>, List<GeoPointPollExt>, List<GeoPointUI>> {

    override fun apply(
        columns: List<ColumnStructure>,
        points: List<GeoPointExt>,
        polls: List<GeoPointPollExt>
    ): List<GeoPointUI> {
        val pollByPoint = polls.associateBy { it.geoPointPoll.geoPointId }
        return points.map { ext ->
            val point = ChangesMapper.applyGeoPointChanges(ext)
            val poll = pollByPoint[point.id]?.let { ChangesMapper.applyGeoPointPollReplace(it, columns) }
            GeoPointUI(
                id = point.id,
                taskId = poll?.taskId ?: 0L,
                pollId = poll?.id ?: 0L,
                locationId = point.locationId,
                geoCategoryIdSet = point.geoCategoryIdSet,
                type = point.type,
                name = point.name,
                owner = point.owner,
                format = point.format,
                volume = point.volume,
                description = point.description,
                indoor = point.indoor,
                point = point.point,
                pictures = point.pictures,
                answers = poll?.answers ?: emptyList()
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = GeoPointsUIArrayFunction()
    }
}

/** The same rows for the by-category list of the geo tree. */
class GeoPointsUIArrayFunction3 : GeoPointsUIArrayFunction() {
    companion object {
        @JvmField
        val INSTANCE = GeoPointsUIArrayFunction3()
    }
}
