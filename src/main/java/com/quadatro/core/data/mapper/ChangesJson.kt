/*
 * Turns each kind of locally recorded change into the JSON object its upload sends. Each function
 * hands the record and any extra inputs straight to that record's toJson and returns the result
 * untouched. The poll kinds also take the task's column structures and a ValueToStringMapper,
 * which their toJson needs besides the record. The shared fileDateFormat sits beside them; as a
 * SimpleDateFormat, one instance must not be used on several threads at once.
 */
package com.quadatro.core.data.mapper

import com.google.gson.JsonObject
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPointChanges
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import java.text.SimpleDateFormat
import java.util.Locale

// The request bodies of the change uploads (ChangesHistoryTrackerRepository), under the names that
// repository calls them by: each is the change's own toJson (DtoMapperKt).

fun userChangesToJson(changes: UserChanges): JsonObject = changes.toJson()

/**
 * Plain flat changes need no column list. Only the flat poll below also needs the Flat itself.
 */
fun flatChangesToJson(changes: FlatChanges): JsonObject = changes.toJson()

/**
 * Takes the flat the poll belongs to as well as its columns. It passes flat, mapper and structures
 * on in that order.
 */
fun flatPollChangesToJson(changes: FlatPollChanges, flat: Flat, valueToString: ValueToStringMapper, flatStructures: List<ColumnStructure>): JsonObject =
    changes.toJson(flat, valueToString, flatStructures)

/**
 * Serializes the Voter record itself rather than a changes object, unlike every other function
 * here.
 */
fun voterToJson(voter: Voter): JsonObject = voter.toJson()

/**
 * The voter may be null and is passed on as it is, after the structures and the mapper.
 */
fun voterPollChangesToJson(changes: VoterPollChanges, voterStructures: List<ColumnStructure>, valueToString: ValueToStringMapper, voter: VoterExt?): JsonObject =
    changes.toJson(voterStructures, valueToString, voter)

fun otherPollChangesToJson(changes: OtherPollChanges, structures: List<ColumnStructure>, valueToString: ValueToStringMapper): JsonObject =
    changes.toJson(structures, valueToString)

fun locationNodePollChangesToJson(changes: LocationNodePollChanges, structures: List<ColumnStructure>, valueToString: ValueToStringMapper): JsonObject =
    changes.toJson(structures, valueToString)

fun locationInfoChangesToJson(changes: LocationInfoChanges): JsonObject = changes.toJson()

/**
 * The flag is forwarded unchanged, so the caller alone decides its value; the wrapper sets no
 * default.
 */
fun geoPointChangesToJson(changes: GeoPointChanges, withCategories: Boolean): JsonObject = changes.toJson(withCategories)

fun geoPointPollChangesToJson(changes: GeoPointPollChanges, structures: List<ColumnStructure>, valueToString: ValueToStringMapper): JsonObject =
    changes.toJson(structures, valueToString)

/**
 * Same as the geo-point wrapper: the caller's flag is the only argument besides the receiver.
 */
fun requestToJson(request: Request, addCategories: Boolean): JsonObject = request.toJson(addCategories)

/** Date and time in a form a file or folder name can hold, as the backup archives are named. */
val fileDateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
