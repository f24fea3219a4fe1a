/*
 * Builds map markers for a task from locally stored data. getTaskLocations waits for the task's
 * location tree, converts it through e, and collectLocations walks the categories, keying each
 * node whose name matches one encoded value by the path that buildPath composes from its
 * ancestors. For each such node, its flats and voters are read from the repository and grouped per
 * flat before LocationStatsMapper turns them into a marker. The waiting calls run inside
 * Maybe.fromCallable, so they block whichever thread subscribes.
 */
package com.quadatro.orgovik.features.locationsMap.domain

import com.facebook.appevents.ml.e
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.polls.data.FlatAnswerMatcher
import app.map.Category
import app.map.MapMarker
import com.quadatro.core.data.model.FullTask
import io.reactivex.Maybe
import mappers.toVoterUI
import strings.StringDecoder

class MapInterractor(
    private val dataRepository: DataRepository,
    private val locationsUseCase: TaskLocationsInteractor
) {
    /**
     * Created on first access and then reused for as long as this interactor lives.
     */
    val flatFieldChecker by lazy { FlatAnswerMatcher() }

    /** The tasks' data (a map flat is read again from it). */
    val repository: DataRepository get() = dataRepository

    /** Where the task's location tree comes from. */
    val locationTreeSource: TaskLocationsInteractor get() = locationsUseCase

    /**
     * One marker a house of the task: its address path as label and the counts of its flats and
     * people (LocationStatsMapper), from what is stored locally.
     */
    fun getTaskLocations(task: FullTask): Maybe<List<MapMarker>> = Maybe.fromCallable {
        val root = locationTreeSource.getLocationTree(task.id).blockingGet()
        // The insertion order follows the tree walk, so markers come out in that order. A repeated
        // path replaces the earlier node but keeps its original position.
        val houses = LinkedHashMap<String, LocationsTreeObj>()
        flattenLocations(e.toMapCategory(root), houses)
        houses.map { (path, house) ->
            val flats = dataRepository.watchFlatsForHouse(task.id, house.id).blockingFirst()
            // blockingFirst takes only the first emission of each stream, so flats and voters are
            // a single snapshot.
            val voters = dataRepository.database.voterDao().getVotersByHouse(house.id).blockingFirst()
                .map { it.merged.toVoterUI() }
            // Each flat is paired with the voters whose flat equals its number. A voter matching
            // no flat is dropped, and two flats sharing a number both get the same voters.
            LocationStatsMapper(this, task, path, task.apartmentColumns)
                .apply(flats.map { flat -> Pair(flat, voters.filter { it.flat == flat.number }) })
        }
    }

    /** The houses under the category, keyed by their path (collectLocations). */
    fun flattenLocations(category: Category, locations: MutableMap<String, LocationsTreeObj>) =
        collectLocations(category, locations)

    // The parent's path followed by this node's own part
    fun buildPath(category: Category): String {
        // Recursion up the parents: for a chain A→B→C, the result is the fixed root prefix
        // followed by the parts of A, B and C.
        val sb = StringBuilder()
        sb.append(category.parent?.let { buildPath(it) } ?: StringDecoder.decode(-1162371449416655L))
        // For the first two names, the description is rewritten by the regex and given a suffix.
        // Here and in the else branch, a null description becomes the text "null" before the
        // suffix.
        sb.append(when (category.name) {
            StringDecoder.decode(-1162538953141199L),
            StringDecoder.decode(-1162569017912271L) -> category.description
                ?.replace(Regex(StringDecoder.decode(-1162629147454415L)), StringDecoder.decode(-1162646327323599L)) +
                StringDecoder.decode(-1162650622290895L)
            // These four names add one fixed part and ignore the description.
            StringDecoder.decode(-1162375744383951L),
            StringDecoder.decode(-1162427283991503L),
            StringDecoder.decode(-1162448758827983L),
            StringDecoder.decode(-1162465938697167L) -> StringDecoder.decode(-1162624852487119L)
            else -> category.description + StringDecoder.decode(-1162663507192783L)
        })
        return sb.toString()
    }

    fun collectLocations(
        category: Category,
        locations: MutableMap<String, LocationsTreeObj>
    ) {
        // Children of a matching node are never searched, and a null children list ends that
        // branch.
        if (category.name == StringDecoder.decode(-1162345679612879L)) {
            // The node is stored under its full path from buildPath.
            locations[buildPath(category)] = e.toLocationNode(category)
        } else {
            category.children?.forEach { child ->
                collectLocations(child, locations)
            }
        }
    }
}
