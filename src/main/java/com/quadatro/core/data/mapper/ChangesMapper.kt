/*
 * Builds change records from stored entities and lays pending local changes back over the stored
 * entities. Each toXChanges function copies fields by name into a changes object. Each
 * applyChanges takes an Ext wrapper holding a base entity and a nullable changes record, writes
 * the non-null change fields into the base entity in place, and returns that same instance. Poll
 * answers for GEOPOINTS_AND_INSTANTS columns get their own handling: mergeGeoPointAnswers unites
 * list values stored as JSON strings, and keepNonGeoPointAnswers drops them; the merge reads those
 * values through parseStringList. ChangesMapper and ModelMappers expose these functions as JVM
 * static methods.
 */
package com.quadatro.core.data.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.FullTaskExt
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointChanges
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.LocationInfoExt
import com.quadatro.core.data.model.LocationNodeExt
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import strings.StringDecoder

/**
 * id and locationId are copied along with the editable fields, so the change record points at the
 * same geo point and location as its source.
 */
fun GeoPoint.toGeoPointChanges() = GeoPointChanges(
    id = id,
    locationId = locationId,
    geoCategoryIdSet = geoCategoryIdSet,
    type = type,
    name = name,
    owner = owner,
    format = format,
    volume = volume,
    description = description,
    indoor = indoor,
    point = point,
    pictures = pictures
)

/**
 * The first constructor argument is a fixed 0L and is not read from the user; every other argument
 * is copied by name.
 */
fun User.toUserChanges() = UserChanges(
    0L,
    name = name,
    municipality = municipality,
    township = township,
    street = street,
    house = house,
    flat = flat,
    gender = gender,
    birthday = birthday,
    email = email,
    phones = phones,
    userId = userId,
    locations = locations,
    role = role,
    organizerVersion = organizerVersion,
    organizerOs = organizerOs
)

fun FlatPoll.toFlatPollChanges() = FlatPollChanges(
    id = id,
    flatId = flatId,
    taskId = taskId,
    contactedBy = contactedBy,
    answers = answers
)

fun OtherPoll.toOtherPollChanges() = OtherPollChanges(
    id = id,
    otherId = otherId,
    taskId = taskId,
    answers = answers
)

fun VoterPoll.toVoterPollChanges() = VoterPollChanges(
    id = id,
    voterId = voterId,
    taskId = taskId,
    answers = answers,
    isNew = isNew,
    electionParticipationProbability = electionParticipationProbability,
    ourCandidateCommitment = ourCandidateCommitment,
    loyalty = loyalty,
    activity = activity,
    votingMode = votingMode,
    expectedArrivalTime = expectedArrivalTime
)

/**
 * The status comes from a nested status object inside the changes. If changes is null, or either
 * field in it is null, the task keeps its stored value.
 */
fun FullTaskExt.applyChanges(): FullTask {
    return this.task.apply {
        status = this@applyChanges.changes?.status?.status ?: status
        resultPercent = this@applyChanges.changes?.resultPercent ?: resultPercent
    }
}
/**
 * Every applyChanges below follows this pattern: a null changes record or a null field leaves the
 * stored value, so a change can set a field but never clear it to null.
 */
fun GeoPointExt.applyChanges(): GeoPoint {
    return geoPoint.apply {
        type = changes?.type ?: type
        name = changes?.name ?: name
        owner = changes?.owner ?: owner
        format = changes?.format ?: format
        volume = changes?.volume ?: volume
        description = changes?.description ?: description
        indoor = changes?.indoor ?: indoor
        point = changes?.point ?: point
        // The changed picture list is copied into a new mutable list before assignment, so the
        // GeoPoint never holds the changes record's own list object.
        pictures = changes?.pictures?.toMutableList() ?: pictures
    }
}

fun LocationInfoExt.applyChanges(): LocationInfo {
    return this.locationInfo.apply {
        availability = changes?.availability ?: availability
        floors = changes?.floors ?: floors
        entrances = changes?.entrances ?: entrances
        flats = changes?.flats ?: flats
        condition = changes?.condition ?: condition
        houseType = changes?.houseType ?: houseType
        oktmo = changes?.oktmo ?: oktmo
        internalWallMaterial = changes?.internalWallMaterial ?: internalWallMaterial
        managementOrganizationUrl = changes?.managementOrganizationUrl ?: managementOrganizationUrl
        managementOrganizationName = changes?.managementOrganizationName ?: managementOrganizationName
        commissioningYear = changes?.commissioningYear ?: commissioningYear
        lifecyclePhase = changes?.lifecyclePhase ?: lifecyclePhase
        reconstructionYear = changes?.reconstructionYear ?: reconstructionYear
        elevators = changes?.elevators ?: elevators
        nonResidentialPremises = changes?.nonResidentialPremises ?: nonResidentialPremises
        totalAreaOfResidentialPremises =
            changes?.totalAreaOfResidentialPremises ?: totalAreaOfResidentialPremises
        totalAreaOfNonResidentialPremises =
            changes?.totalAreaOfNonResidentialPremises ?: totalAreaOfNonResidentialPremises
        emergencyStatus = changes?.emergencyStatus ?: emergencyStatus
        wearPercent = changes?.wearPercent ?: wearPercent
    }
}
/**
 * Only the fields listed here are overlaid. userId and role always keep the stored user's values,
 * even though toUserChanges writes them into the changes record.
 */
fun UserExt.applyChanges(): User {
    return this.user.apply {
        name = this@applyChanges.changes?.name ?: name
        municipality = this@applyChanges.changes?.municipality ?: municipality
        township = this@applyChanges.changes?.township ?: township
        street = this@applyChanges.changes?.street ?: street
        house = this@applyChanges.changes?.house ?: house
        flat = this@applyChanges.changes?.flat ?: flat
        gender = this@applyChanges.changes?.gender ?: gender
        birthday = this@applyChanges.changes?.birthday ?: birthday
        email = this@applyChanges.changes?.email ?: email
        phones = this@applyChanges.changes?.phones ?: phones
        locations = this@applyChanges.changes?.locations ?: locations
        organizerVersion = this@applyChanges.changes?.organizerVersion ?: organizerVersion
        organizerOs = this@applyChanges.changes?.organizerOs ?: organizerOs
    }
}

fun FlatExt.applyChanges(): Flat {
    return this.flat.apply {
        createdBy = this@applyChanges.changes?.createdBy ?: createdBy
        number = this@applyChanges.changes?.number ?: number
        locationId = this@applyChanges.changes?.locationId ?: locationId
    }
}

fun FlatPollExt.applyChanges(): FlatPoll {
    return this.flatPoll.apply {
        answers = this@applyChanges.changes?.answers ?: answers
        contactedBy = this@applyChanges.changes?.contactedBy ?: contactedBy
    }
}

fun LocationNodeExt.applyChanges(): LocationNode {
    return this.locationNode.apply {
        createdBy = this@applyChanges.changes?.createdBy ?: createdBy
        type = this@applyChanges.changes?.type ?: type
    }
}

/**
 * columns selects the mode. When columns is null, the changed answers simply replace the stored
 * ones if present. When columns is given, withoutAnswers true merges geo-point values, and false
 * keeps the changed answers or, if there are none, the current ones minus geo-point columns.
 */
fun LocationNodePollExt.applyChanges(
    columns: List<ColumnStructure>? = null,
    withoutAnswers: Boolean = false
): LocationNodePoll {
    return this.locationNodePoll.apply {
        if (columns != null) {
            answers = if (withoutAnswers) mergeGeoPointAnswers(
                changes?.answers,
                answers,
                columns
            ) else keepNonGeoPointAnswers(changes?.answers, answers, columns)
        } else {
            answers = this@applyChanges.changes?.answers ?: answers
        }
    }
}

fun OtherExt.applyChanges(): Other {
    return this.other.apply {
        createdBy = this@applyChanges.changes?.createdBy ?: createdBy
    }
}

/**
 * Uses the same three-way choice as LocationNodePollExt.applyChanges, with the same meaning for
 * withoutAnswers.
 */
fun OtherPollExt.applyChanges(
    columns: List<ColumnStructure>? = null,
    withoutAnswers: Boolean = false
): OtherPoll {
    return this.otherPoll.apply {
        if (columns != null) {
            answers = if (withoutAnswers) mergeGeoPointAnswers(
                changes?.answers,
                answers,
                columns
            ) else keepNonGeoPointAnswers(changes?.answers, answers, columns)
        } else {
            answers = this@applyChanges.changes?.answers ?: answers
        }
    }
}

/**
 * The answers and the six voter assessment fields are overlaid one by one; each falls back to the
 * stored value when changes or that field is null.
 */
fun VoterPollExt.applyChanges(): VoterPoll {
    return this.voterPoll.apply {
        answers = this@applyChanges.changes?.answers ?: answers
        isNew = this@applyChanges.changes?.isNew ?: isNew
        electionParticipationProbability =
            this@applyChanges.changes?.electionParticipationProbability
                ?: electionParticipationProbability
        ourCandidateCommitment =
            this@applyChanges.changes?.ourCandidateCommitment ?: ourCandidateCommitment
        loyalty = this@applyChanges.changes?.loyalty ?: loyalty
        activity = this@applyChanges.changes?.activity ?: activity
        votingMode = this@applyChanges.changes?.votingMode ?: votingMode
        expectedArrivalTime = this@applyChanges.changes?.expectedArrivalTime ?: expectedArrivalTime
    }
}

/**
 * columns is required here, so geo-point values are always merged with the current answers rather
 * than replaced.
 */
fun GeoPointPollExt.applyChangesWithoutAnswersMerge(columns: List<ColumnStructure>): GeoPointPoll {
    return this.geoPointPoll.apply {
        answers = mergeGeoPointAnswers(changes?.answers, answers, columns)
    }
}

/**
 * Changed answers replace the current ones whole. Only when there are none does the poll keep its
 * current answers, with the geo-point ones removed.
 */
fun GeoPointPollExt.applyChangesWithoutAnswersReplace(columns: List<ColumnStructure>): GeoPointPoll {
    return this.geoPointPoll.apply {
        answers = keepNonGeoPointAnswers(changes?.answers, answers, columns)
    }
}

// Geo-point answers of changed and current answers are united; missing ones are taken from the current answers.
fun mergeGeoPointAnswers(
    answers: List<Answer>?,
    currentAnswers: List<Answer>,
    columns: List<ColumnStructure>?
): List<Answer> {
    // geoIds is null when columns is null. The loop below then does nothing, and the changed
    // answers come back as a copied list with no merging.
    val geoIds = columns?.filter {
        it.type == ColumnStructure.Type.GEOPOINTS_AND_INSTANTS
    }?.map { it.id }
    // The list is copied, but the Answer objects inside it are the same instances, so setting
    // value below also alters the answers held by the changes record. When there are no changed
    // answers at all, currentAnswers is returned as it is.
    return answers?.toMutableList()?.apply {
        geoIds?.forEach { geoId ->
            val answer = firstOrNull { it.id == geoId }
            if (answer != null) {
                // When an answer's value is null, a fixed decoded string is parsed in its place;
                // the same fallback is used for the current answer below.
                val newIds = (answer.value ?: StringDecoder.decode(-170775169919951L)).parseStringList()
                val currentIds =
                    (currentAnswers.firstOrNull { it.id == answer.id }?.value
                        ?: StringDecoder.decode(-170779464887247L)).parseStringList()
                // For example, a changed value ["a","b"] and a current value ["b","c"] give
                // ["a","b","c"]. union keeps the changed items first, then adds current items not
                // already present, and the result is written back as a JSON array string.
                answer.value = Gson().toJson(
                    newIds
                        .union(currentIds)
                        .toList()
                        .filter { it.isNotEmpty() }
                )
            } else {
                // A geo-point answer found only among the current answers is appended, so the
                // merge never loses it.
                currentAnswers.firstOrNull { it.id == geoId }?.let {
                    add(it)
                }
            }
        }
    } ?: currentAnswers
}

// Without changed answers, the current answers are kept except the geo-point ones.
fun keepNonGeoPointAnswers(
    answers: List<Answer>?,
    currentAnswers: List<Answer>,
    columns: List<ColumnStructure>?
): List<Answer> {
    val geoIds = columns?.filter {
        it.type == ColumnStructure.Type.GEOPOINTS_AND_INSTANTS
    }?.map { it.id }
    // When changed answers exist, they are returned unfiltered and columns plays no part.
    // Otherwise, with geo ids [g1], current answers g1 and q2 give just q2. When columns is null,
    // contains yields null, which is not true, so every current answer is kept.
    return answers ?: currentAnswers.filter { geoIds?.contains(it.id) != true }
}

// Parses a JSON string array, falling back to splitting on a delimiter.
fun String.parseStringList(): List<String> {
    // Gson returns null for empty input, hence orEmpty. Text that is not a JSON array makes Gson
    // throw, and the catch splits the string on a decoded delimiter instead. Empty items are
    // dropped on both paths, so stray delimiters add no blank ids.
    return try {
        val type = object : TypeToken<List<String>>() {}.type
        Gson().fromJson<List<String>>(this, type).orEmpty()
    } catch (e: Exception) {
        split(StringDecoder.decode(-170977033382863L))
    }.filter { it.isNotEmpty() }
}

// The same mappings under the names callers use: as members of ChangesMapper, and for flats and
// users as extensions of their own.
fun FlatExt.applyFlatChanges(): Flat = applyChanges()

/**
 * Has the same body as ChangesMapper.applyUserChanges and toUser, so all three always return the
 * same result.
 */
fun UserExt.applyUserChanges(): User = applyChanges()

/**
 * Every member except toChanges only delegates to a function above. A change to an applyChanges
 * body therefore reaches these callers too.
 */
object ChangesMapper {
    @JvmStatic fun applyFlatChanges(ext: FlatExt): Flat = ext.applyChanges()
    @JvmStatic fun applyFlatPollChanges(ext: FlatPollExt): FlatPoll = ext.applyChanges()
    @JvmStatic fun applyFullTaskChanges(ext: FullTaskExt): FullTask = ext.applyChanges()
    @JvmStatic fun applyGeoPointChanges(ext: GeoPointExt): GeoPoint = ext.applyChanges()
    // Calls the replace variant, which drops geo-point answers only when there are no changed
    // answers; the merge variant is not exposed here.
    @JvmStatic fun applyGeoPointPollReplace(ext: GeoPointPollExt, columns: List<ColumnStructure>): GeoPointPoll =
        ext.applyChangesWithoutAnswersReplace(columns)
    @JvmStatic fun applyLocationInfoChanges(ext: LocationInfoExt): LocationInfo = ext.applyChanges()
    @JvmStatic fun applyLocationNodeChanges(ext: LocationNodeExt): LocationNode = ext.applyChanges()
    @JvmStatic fun applyLocationNodePollChanges(
        ext: LocationNodePollExt,
        columns: List<ColumnStructure>?,
        withoutAnswers: Boolean
    ): LocationNodePoll = ext.applyChanges(columns, withoutAnswers)
    @JvmStatic fun applyOtherChanges(ext: OtherExt): Other = ext.applyChanges()
    // isSubbmited is handed on as withoutAnswers.
    @JvmStatic fun applyOtherPollChanges(ext: OtherPollExt, columns: List<ColumnStructure>?, isSubbmited: Boolean): OtherPoll =
        ext.applyChanges(columns, isSubbmited)
    @JvmStatic fun applyUserChanges(ext: UserExt): User = ext.applyChanges()
    @JvmStatic fun applyVoterPollChanges(ext: VoterPollExt): VoterPoll = ext.applyChanges()
    // toFlat and toUser run the same mapping as applyFlatChanges and applyUserChanges.
    @JvmStatic fun toFlat(ext: FlatExt): Flat = ext.applyChanges()
    @JvmStatic fun toUser(ext: UserExt): User = ext.applyChanges()
    @JvmStatic fun toFlatPollChanges(poll: FlatPoll): FlatPollChanges = poll.toFlatPollChanges()
    @JvmStatic fun toGeoPointChanges(point: GeoPoint): GeoPointChanges = point.toGeoPointChanges()
    @JvmStatic fun toOtherPollChanges(poll: OtherPoll): OtherPollChanges = poll.toOtherPollChanges()
    @JvmStatic fun toVoterPollChanges(poll: VoterPoll): VoterPollChanges = poll.toVoterPollChanges()
    /** Each flat's poll in the task as a changes record (the poll's id, the flat, its answers). */
    @JvmStatic fun toChanges(flats: List<FlatUI>): List<FlatPollChanges> =
        flats.map { FlatPollChanges(it.pollId, it.id, it.taskId, it.contactedBy, it.answers) }
}

/** Polls with their local changes applied, and a voter poll's changes record. */
object ModelMappers {
    /**
     * These duplicate entries in ChangesMapper, so both objects return identical results for the
     * same input.
     */
    @JvmStatic fun toFlatPoll(ext: FlatPollExt): FlatPoll = ext.applyChanges()
    @JvmStatic fun toVoterPoll(ext: VoterPollExt): VoterPoll = ext.applyChanges()
    @JvmStatic fun toVoterPollChanges(poll: VoterPoll): VoterPollChanges = poll.toVoterPollChanges()
}
