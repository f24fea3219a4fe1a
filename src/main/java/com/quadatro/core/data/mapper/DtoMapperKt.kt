/*
 * Maps data-transfer objects into local model objects, and maps local change records back into
 * Gson JSON objects for sending. The inbound mappers fill absent DTO fields with defaults. Each
 * poll record gets its id from hashIdPair over the task id and the row's server id, so remapping
 * the same row in the same task always gives the same id. mapAnswers turns a raw answer array into
 * Answer objects. The outbound toJson builders write only the fields that are set; the poll
 * builders also filter answers by the given column structures and convert their values through a
 * ValueToStringMapper.
 */
@file:JvmName("DtoMapperKt")

package com.quadatro.core.data.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.ContactedByDto
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.ContentDto
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.GeoPointCategoryDto2
import com.quadatro.core.data.model.GeoPointChanges
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.data.model.MenuDto
import com.quadatro.core.data.model.MenuEntity
import com.quadatro.core.data.model.Name
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestDto
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.data.model.RequestStepDto
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.data.model.UserDto
import com.quadatro.core.data.model.VoterDto
import com.quadatro.core.data.model.VoterExt
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.core.data.model.surveySubjects.Other
import com.quadatro.core.data.model.surveySubjects.OtherPoll
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync
import com.quadatro.core.system.extensions.requireOrNull
import json.toJsonValue
import tracking.changesTrackingSet
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs

/**
 * Each format is built once when the file is loaded, from a pattern and a two-part Locale taken
 * from StringDecoder. Every caller then shares that same SimpleDateFormat instance rather than
 * getting its own.
 */
val dateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183002941811663L), Locale(strings.StringDecoder.decode(-183075956255695L), strings.StringDecoder.decode(-183088841157583L)))
private val spareDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183101726059471L), Locale(strings.StringDecoder.decode(-183127495863247L), strings.StringDecoder.decode(-183140380765135L)))
val altDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183153265667023L), Locale(strings.StringDecoder.decode(-183209100241871L), strings.StringDecoder.decode(-183221985143759L)))
val localDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183234870045647L), Locale(strings.StringDecoder.decode(-183282114685903L), strings.StringDecoder.decode(-183294999587791L)))
val extraDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183307884489679L), Locale(strings.StringDecoder.decode(-183419553639375L), strings.StringDecoder.decode(-183432438541263L)))
val simpleDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183445323443151L), Locale(strings.StringDecoder.decode(-183471093246927L), strings.StringDecoder.decode(-183483978148815L)))
val customDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183496863050703L), Locale(strings.StringDecoder.decode(-183544107690959L), strings.StringDecoder.decode(-183556992592847L)))
/**
 * Only this format is given an explicit time zone. The others keep the JVM default zone that
 * SimpleDateFormat reads when it is constructed, so the text they produce for the same instant
 * depends on the device's zone.
 */
val zonedDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183569877494735L), Locale(strings.StringDecoder.decode(-183617122134991L), strings.StringDecoder.decode(-183630007036879L))).apply { timeZone = TimeZone.getTimeZone(strings.StringDecoder.decode(-183642891938767L)) }
val auxDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183660071807951L), Locale(strings.StringDecoder.decode(-183733086251983L), strings.StringDecoder.decode(-183745971153871L)))
val backupDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183758856055759L), Locale(strings.StringDecoder.decode(-183831870499791L), strings.StringDecoder.decode(-183844755401679L)))
val otherDateFormat = SimpleDateFormat(strings.StringDecoder.decode(-183857640303567L), Locale(strings.StringDecoder.decode(-183909179911119L), strings.StringDecoder.decode(-183922064813007L)))

// The formats under the names their callers use. compactDateFormat parses a member's birthday as
// dateFormat does elsewhere; isoDateTimeFormat is the one with a fixed time zone.
@JvmField val compactDateFormat: SimpleDateFormat = dateFormat
@JvmField val isoDateTimeFormat: SimpleDateFormat = zonedDateFormat
/**
 * These two aliases point at the very same objects as localDateFormat and simpleDateFormat, not at
 * copies. A pattern, zone or leniency setting changed through one name therefore shows up through
 * the other.
 */
@JvmField val dateTimeFormat: SimpleDateFormat = localDateFormat
@JvmField val reportDateFormat: SimpleDateFormat = simpleDateFormat

/** Извлекает структуру из API-сущности */
fun TaskDataDto.toLocationNode(): LocationNode {
    // createdBy is read leniently through asLongOrNull, so a missing or non-numeric JSON value
    // becomes 0 instead of throwing. A missing type becomes HOUSE.
    return LocationNode(
        id = this.id,
        createdBy = this.createdBy?.asLongOrNull() ?: 0L,
        type = this.type ?: Location.Type.HOUSE
    )
}

/** Превращает сырые ответы в событие опроса узла локации */
fun TaskDataDto.toLocationNodePoll(taskId: Long): LocationNodePoll {
    // The poll id is abs(hashIdPair(taskId, id)), so the same row in the same task always maps to
    // the same poll id, while that row under another task gets another id. A row whose raw answer
    // array is null yields a poll with an empty answer list, not a null one.
    val answers = this.other?.mapAnswers(taskId, this.id)
    return LocationNodePoll(
        id = abs(hashIdPair(taskId, this.id)),
        locationNodeId = this.id,
        taskId = taskId,
        answers = answers.orEmpty()
    )
}

/** Извлекает сырую сущность Other */
fun TaskDataDto.toOther(): Other {
    // Only the id and creator are kept; a creator that is missing or not a number becomes 0.
    return Other(
        id = this.id,
        createdBy = this.createdBy?.asLongOrNull() ?: 0L
    )
}

fun TaskDataDto.toOtherPoll(taskId: Long): OtherPoll {
    // Keyed and filled exactly like the location-node poll: hashed (taskId, row id) as the id, and
    // an empty answer list when the row has no raw answers.
    val answers = this.other?.mapAnswers(taskId, this.id)
    return OtherPoll(
        id = abs(hashIdPair(taskId, this.id)),
        otherId = this.id,
        taskId = taskId,
        answers = answers.orEmpty()
    )
}

/** Извлекает Сотрудника из раздела Контактных лиц */
fun ContactedByDto.toEmployeeVoter(): Voter? {
    // A contact without an id is turned down with null, before any of the name is parsed, so
    // callers must handle a null Voter.
    val v = Voter.emptyInstance(null, null)
    v.id = this.id ?: return null
    // A null name is first replaced by a fallback string, then split on a fixed separator. Piece 0
    // becomes the last name, piece 1 the first name and piece 2 the middle name, each with a
    // fallback when it is absent. For example, a name that splits into two pieces leaves the
    // middle name at its fallback, and any pieces after the third are dropped.
    val fioParts = (this.name ?: strings.StringDecoder.decode(-181289249860559L)).split(strings.StringDecoder.decode(-181293544827855L))
    v.lastName = fioParts.getOrNull(0) ?: strings.StringDecoder.decode(-181302134762447L)
    v.firstName = fioParts.getOrNull(1) ?: strings.StringDecoder.decode(-181306429729743L)
    v.middleName = fioParts.getOrNull(2) ?: strings.StringDecoder.decode(-181310724697039L)
    v.employee = true
    return v
}

/**
 * Calls toVoter with no location, task or column structure, so every field comes from the DTO
 * itself.
 */
fun TaskDataDto.toVoterWithDefaults(): Voter = toVoter()

fun TaskDataDto.toVoter(
    locationId: Long? = null,
    taskId: Long? = null,
    fullTask: FullTask? = null
): Voter {
    // With a fullTask, the row's answers are decoded as toVoterPoll would decode them. Without
    // one, poll and every value derived from the answers stay null, and the DTO's own fields are
    // used below.
    val poll      = fullTask?.let { toVoterPoll(it.id) }
    // The name answer is the answer whose id matches the first member column tagged VALUE. If
    // there is no such column, or no answer for it, nameAnswer stays null.
    val nameAnswer = fullTask?.memberColumns?.firstOrNull { it.tag == ColumnStructure.Tags.VALUE }?.let { col ->
        poll?.answers?.find { it.id == col.id }
    }
    val fullName3 = nameAnswer?.value?.split(strings.StringDecoder.decode(-171608393575375L))
    // Once a name answer exists, all three parts are non-null, because a missing piece takes a
    // fallback, and the DTO's own names are then ignored. For example, an answer that splits into
    // two pieces gives piece 0 as the last name, piece 1 as the first name and the fallback as the
    // middle name. An answer whose value is null gives fallbacks for all three.
    val answerFirstName  = nameAnswer?.let { fullName3?.getOrNull(1) ?: strings.StringDecoder.decode(-171616983509967L) }
    val answerLastName   = nameAnswer?.let { fullName3?.getOrNull(0) ?: strings.StringDecoder.decode(-171621278477263L) }
    val answerMiddleName = nameAnswer?.let { fullName3?.getOrNull(2) ?: strings.StringDecoder.decode(-171625573444559L) }
    // The phone is looked up the same way through the first PHONE-tagged column. A missing answer
    // or a null value falls back to the DTO's phone.
    val phone     = fullTask?.memberColumns?.firstOrNull { it.tag == ColumnStructure.Tags.PHONE }?.let { col ->
        poll?.answers?.find { it.id == col.id }?.value
    }
    // localId is a fresh random UUID on every call, so mapping the same DTO twice gives two
    // different local ids. status is always VERIFIED, and an explicit locationId argument
    // overrides the DTO's own. Poll-only fields such as loyalty, activity and votingMode are left
    // null here and are carried by VoterPoll instead.
    return Voter(
        id           = this.id,
        localId      = UUID.randomUUID().toString(),
        apartmentId  = this.apartmentId,
        activity     = null,
        loyalty      = null,
        isNew        = this.isNew?.toInt() ?: 0,

        lastName     = answerLastName ?: this.lastName,
        firstName    = answerFirstName ?: this.firstName,
        middleName   = answerMiddleName ?: this.middleName,
        gender       = this.gender,
        birthday     = this.birthday,
        age          = this.age?.toInt() ?: 0,
        expectedVotingDate  = null,
        expectedArrivalTime = this.expectedArrivalTime,
        region       = this.region,
        municipality = this.municipality,
        township     = this.township,
        street       = this.street,
        house        = this.house,
        flat         = this.flat,
        workplace    = this.workplace,
        workplacePosition = this.workplacePosition,
        email        = this.email,
        phone        = phone ?: this.phone,
        uikNumber    = this.uikNumber?.toInt(),
        createdBy    = this.createdBy?.asLongOrNull(),
        electionParticipationProbability = null,
        ourCandidateCommitment = null,
        votingMode   = null,
        locationId   = locationId ?: this.locationId,
        voted        = null,
        joinedAt     = null,
        activistId   = null,
        activistName = null,
        activistPhone= null,
        status       = Voter.VoterStatus.VERIFIED,
        lotteryNumber = null,
        sourceNames = this.sourceNames,
        socialStatuses = this.socialStatuses,
        govServicesAccountStatus = null,
        taskRowId    = null,
        taskColumnId = null,
        workplaceId  = null,
        unrelated    = false,
        page         = 0,
        isEmployee   = null
    )
}

/**
 * Uses the same hashed (taskId, row id) id as the other polls. It carries the per-task voter
 * fields; the activity and voting-mode texts are converted by the lookups on Voter.VoterActivity
 * and Voter.VotingMode, and a missing isNew becomes 0.
 */
fun TaskDataDto.toVoterPoll(taskId: Long): VoterPoll {
    val answers = this.other?.mapAnswers(taskId, this.id)
    return VoterPoll(
        id       = abs(hashIdPair(taskId, this.id)),
        voterId  = this.id,
        taskId   = taskId,
        answers  = answers.orEmpty(),
        isNew    = this.isNew?.toInt() ?: 0,
        electionParticipationProbability = this.electionParticipationProbability,
        ourCandidateCommitment = this.ourCandidateCommitment,
        loyalty = this.loyalty,
        activity = Voter.VoterActivity.toVotingActivityOrNull(this.activity),
        votingMode = Voter.VotingMode.toVotingModeOrNull(this.votingMode),
        expectedArrivalTime = this.expectedArrivalTime
    )
}

/**
 * Any exception thrown by asLong becomes null instead of propagating. This covers a JsonNull, a
 * JsonObject or a non-numeric string such as "abc". A numeric string primitive such as "42" still
 * parses to 42.
 */
fun JsonElement.asLongOrNull(): Long? = try {
    this.asLong
} catch (e: Exception) {
    null
}

/**
 * A null Creator is replaced by one with id 0 and a name built from three fallback strings; a
 * non-null receiver is returned unchanged.
 */
fun Creator?.creatorOrDefault() = this ?: Creator(
    0,
    Name(strings.StringDecoder.decode(-171084407565263L), strings.StringDecoder.decode(-171088702532559L), strings.StringDecoder.decode(-171092997499855L))
)

/**
 * A null value becomes the current wall-clock time in epoch milliseconds, read at the moment of
 * the call, so two calls give different fallbacks.
 */
fun Long?.timeOrNow() = this ?: Calendar.getInstance().time.time

fun String.parseGeoCategory(): GeoCategory {

    // The text is split with a regex, and each piece goes through two string replacements and a
    // check on a trailing double quote before its position is read.
    val resultLine = split(Regex(strings.StringDecoder.decode(-177595577985999L))).map{
        var s = it.replace(strings.StringDecoder.decode(-177741606874063L), strings.StringDecoder.decode(-177750196808655L))
        if(s.isNotEmpty() && s.last() == '"')
            s = s.drop(1)
        s.replace(strings.StringDecoder.decode(-177754491775951L), strings.StringDecoder.decode(-177767376677839L))
    }

    // Pieces are read by position. Piece 0 is the id (0 when absent or not a number); piece 2 is a
    // GeoCategory.Type matched case-sensitively by enum name (FOLDER when absent or unknown);
    // piece 3 is the text field, with a fallback; piece 1 is a nullable Long. For example, pieces
    // "12", "x", "FOLDER" give id 12, type FOLDER, the fallback text, and null as the last
    // argument, because "x" is not a number.
    val category = GeoCategory(
        resultLine.getOrNull(0)?.toLongOrNull() ?: 0L,
        resultLine.getOrNull(2)?.let { tp ->
            GeoCategory.Type.values().firstOrNull { it.name == tp }
        } ?: GeoCategory.Type.FOLDER,
        resultLine.getOrNull(3) ?: strings.StringDecoder.decode(-177775966612431L),
        resultLine.getOrNull(1)?.toLongOrNull(),
    )
    // The category's text form is handed to requireOrNull. Its result is not used, and the
    // category built above is returned either way.
    requireOrNull(){
        category.toString()
    }
    return category
}

/** Разбирает сырые ответы; файловые ответы переписываются на локальные ссылки */
fun JsonArray.mapAnswers(taskId: Long, serverId: Long): List<Answer> {

    // Each element must be a JSON object with a string id under a fixed key. A non-object element
    // or a missing id throws, rather than being skipped, so one bad entry fails the whole array.
    return this.map{ map ->

        val id = map.asJsonObject.get(strings.StringDecoder.decode(-180267047644111L)).asString
        // isFile only checks that one property holds a JSON array. The first branch also needs a
        // property's JSON text to start with a fixed prefix, and the second branch takes arrays
        // whose text lacks that prefix.
        val isFile   = map.asJsonObject.get(strings.StringDecoder.decode(-180292817447887L)) is JsonArray
        var strValue: String? = null

        if (isFile && (map.asJsonObject.get(strings.StringDecoder.decode(-180318587251663L)).toString().startsWith(strings.StringDecoder.decode(-180563400387535L))))
        {
            map.asJsonObject.get(strings.StringDecoder.decode(-180602055093199L))?.toString()
                ?.let { options ->
                    var files: ArrayList<PollFile>? = null

                    // Each parsed file keeps its id, but its filename is replaced by
                    // buildDottedKey of the original name, task id, server id, answer id and file
                    // id. When fromJson returns null, files stays null, and that null is what
                    // PollFile.toJson receives.
                    PollFile.fromJson(options)
                        ?.let { src ->
                            files = arrayListOf()
                            src.forEach {
                                files?.add(
                                    PollFile(
                                        id  = it.id,
                                        filename = buildDottedKey(it.filename, taskId, serverId, id, it.id),
                                    )
                                )
                            }
                        }
                    strValue = PollFile.toJson(files)
                }
        }
        else if (map.asJsonObject.get(strings.StringDecoder.decode(-180627824896975L)) is JsonArray && !map.asJsonObject.get(strings.StringDecoder.decode(-180653594700751L)).toString().startsWith(strings.StringDecoder.decode(-180898407836623L)))
        {
            // Other arrays are stored as their raw JSON text. For example, ["a","b"] is kept as
            // the string ["a","b"], brackets and quotes included.
            strValue = map.asJsonObject.get(strings.StringDecoder.decode(-180937062542287L))?.toString()
        }
        else if (map.asJsonObject.get(strings.StringDecoder.decode(-180962832346063L)) !is JsonNull)
        {
            // A scalar is read with asString, so the number 5 becomes "5" and a string loses its
            // JSON quotes. A missing key makes get return null, which passes the JsonNull check
            // and still ends as null through the safe call.
            strValue = map.asJsonObject.get(strings.StringDecoder.decode(-180988602149839L))?.asString
        }

        // When the value is JsonNull, or the file branch finds no options, the answer keeps a null
        // value but still appears in the list under its id.
        Answer(id = id, value = strValue)

    }
}

/**
 * Missing id, name, author, creator, archived flag, type and download flag take defaults, and a
 * missing createdAt becomes the current time through timeOrNow. linkUrl, file, pages and the begin
 * and end dates pass through as they are, and the last constructor argument is always true.
 */
fun ContentDto.toContent(): Content = Content(
    this.id ?: 0L,
    this.name ?: strings.StringDecoder.decode(-176487476423631L),
    this.author ?: strings.StringDecoder.decode(-176491771390927L),
    (this.createdBy ?: Creator(0, Name(strings.StringDecoder.decode(-176496066358223L), strings.StringDecoder.decode(-176500361325519L), strings.StringDecoder.decode(-176504656292815L)))),
    this.createdAt.timeOrNow(),
    this.archived ?: false,
    this.type ?: strings.StringDecoder.decode(-176508951260111L),
    this.linkUrl,
    this.file,
    this.pages,
    this.canDownload ?: false,
    this.beginsAt,
    this.endsAt,
    true
)

/**
 * Missing id and description take fallback strings, so the entity never holds nulls for them.
 */
fun MenuDto.toMenuEntity(): MenuEntity = MenuEntity(
    this.id ?: strings.StringDecoder.decode(-181246300187599L),
    this.description ?: strings.StringDecoder.decode(-181254890122191L)
)

/**
 * localId is a fresh random UUID on every call, and memberLocalId comes from taskNum. Present
 * categories are wrapped by changesTrackingSet, whose current and removed parts Request.toJson
 * later sends.
 */
fun RequestDto.toRequest(
    taskNum      : String?,
    isDeleted    : Boolean,
    isPublished  : Boolean
): Request = Request(
    id                  = this.id,
    localId             = UUID.randomUUID().toString(),
    clazz               = this.clazz,
    name                = this.name,
    address             = this.address,
    memberLocalId       = taskNum,
    member              = this.member,
    createdAt           = this.createdAt,
    editable            = this.editable,
    description         = this.description,
    credibility         = this.credibility,
    priority            = this.priority,
    categories          = this.categories?.changesTrackingSet(),
    sameLocationAsMember= this.sameLocationAsMember,
    place               = this.place,
    flat                = this.flat,
    plannedToFinishedAt = this.plannedToFinishedAt,
    taskId              = this.taskId,
    toExecute           = isDeleted,
    toCreated           = isPublished,
)

/**
 * An existing cid is reused as the localId, otherwise a new UUID is made, and requestLocalId ties
 * the step to its parent request. A missing number becomes -1, and missing visible and editable
 * flags become true.
 */
fun RequestStepDto.toRequestStep(cid: String?, taskCid: String): RequestStep = RequestStep(
    localId            = cid ?: UUID.randomUUID().toString(),
    requestLocalId     = taskCid,
    id                 = this.id ?: strings.StringDecoder.decode(-181512588159951L),
    number             = this.number ?: -1L,
    type               = this.type,
    name               = this.name ?: strings.StringDecoder.decode(-181525473061839L),
    availableSelection = this.availableSelection,
    editBooleanOperator= this.editBooleanOperator,
    editConditions     = this.editConditions?.map {
        // Each edit condition's value is flattened to text by the same rules as the step value
        // below.
        RequestStep.EditCondition(
            dependsOn= it.dependsOn,
            notEmpty = it.notEmpty,
            operator = it.operator,
            value    = when {
                // Flattening: an array becomes its JSON text, a primitive its unquoted string
                // (string "yes" gives yes, number 3 gives "3"), JsonNull gives null, and an object
                // its JSON text. A Kotlin null stays null.
                it.value is JsonArray -> it.value.toString()
                it.value is JsonPrimitive -> it.value.asString
                it.value is JsonNull -> null
                else -> it.value?.toString()

            }
        )
    },
    visible            = this.visible ?: true,
    editable           = this.editable ?: true,
    stepSet            = this.stepSet,
    value              = when {
        // JsonNull and a missing value both end as null here, so the stored step cannot tell them
        // apart.
        this.value is JsonArray -> this.value.toString()
        this.value is JsonPrimitive -> this.value.asString
        this.value is JsonNull -> null
        else -> this.value?.toString()
    }
)

/**
 * The first argument, the local id, is always 0, and the server id goes to userId (0 when
 * missing). A missing name gets three fallback parts, and missing locations become an empty list.
 */
fun UserDto.toUser(): User = User(
    0L,
    name         = this.name ?: Name(strings.StringDecoder.decode(-175551173553103L), strings.StringDecoder.decode(-175555468520399L), strings.StringDecoder.decode(-175559763487695L)),
    municipality = this.municipality,
    township     = this.township,
    street       = this.street,
    house        = this.house,
    flat         = this.flat,
    gender       = this.gender,
    birthday     = this.birthday,
    email        = this.email,
    phones       = this.phones,
    userId       = this.id ?: 0L,
    locations    = this.locations ?: listOf(),
    role         = this.role,
    organizerVersion = this.organizerVersion,
    organizerOs = this.organizerOs
)

/**
 * duplicate == true gives NOT_VERIFIED, while false or null gives VERIFIED. isNew is always 0,
 * apartmentId is 0 and locationId is null. A missing activist id, name and phone become 0 or
 * fallback strings, and a new random localId is made each call.
 */
fun VoterDto.toVoterEntity(): Voter = Voter(
    id               = this.id,
    localId          = UUID.randomUUID().toString(),
    apartmentId      = 0L,


    activity         = Voter.VoterActivity.toVotingActivityOrNull(this.activity),
    loyalty          = this.loyalty,

    isNew            = 0,
    lastName         = this.lastName,
    firstName        = this.firstName,
    middleName       = this.middleName,
    gender           = this.gender,
    birthday         = this.birthday,
    age              = this.age,
    expectedVotingDate  = this.expectedVotingDate,
    expectedArrivalTime = this.expectedArrivalTime,
    region           = this.region,
    municipality     = this.municipality,
    township         = this.township,
    street           = this.street,
    house            = this.house,
    flat             = this.flat,
    workplace        = this.workplace,
    workplacePosition= this.workplacePosition,
    email            = this.email,
    phone            = this.phone,

    uikNumber        = this.uikNumber?.toInt(),
    createdBy        = this.createdBy,
    electionParticipationProbability = this.electionParticipationProbability,
    ourCandidateCommitment           = this.ourCandidateCommitment,
    votingMode = Voter.VotingMode.toVotingModeOrNull(this.votingMode),
    locationId       = null,
    voted            = this.voted,
    joinedAt         = this.joinedAt,
    activistId       = this.activistId ?: 0L,
    activistName     = this.activistName ?: strings.StringDecoder.decode(-175113086888911L),
    activistPhone    = this.activistPhone ?: strings.StringDecoder.decode(-175216166104015L),
    status           = if (this.duplicate == true) Voter.VoterStatus.NOT_VERIFIED else Voter.VoterStatus.VERIFIED,
    lotteryNumber    = this.lotteryNumber,

    sourceNames      = this.sourceNames,
    socialStatuses   = this.socialStatuses,
    govServicesAccountStatus = this.govServicesAccountStatus,
    taskRowId        = this.taskRowId,
    taskColumnId        = this.taskColumnId,
    workplaceId      = null,
    unrelated        = false,
    page             = 0,
    isEmployee       = null
)

/**
 * Carries the same server values and status rule as toVoterEntity. It has no localId, apartmentId,
 * locationId, workplaceId, taskRowId, taskColumnId or socialStatuses fields.
 */
fun VoterDto.toVoterSyncUpdate(): VoterUpdateObjectBySync = VoterUpdateObjectBySync(
    id               = this.id,
    activity         = Voter.VoterActivity.toVotingActivityOrNull(this.activity),
    loyalty          = this.loyalty,

    isNew            = 0,
    lastName         = this.lastName,
    firstName        = this.firstName,
    middleName       = this.middleName,
    gender           = this.gender,
    birthday         = this.birthday,
    age              = this.age,
    expectedVotingDate  = this.expectedVotingDate,
    expectedArrivalTime = this.expectedArrivalTime,
    region           = this.region,
    municipality     = this.municipality,
    township         = this.township,
    street           = this.street,
    house            = this.house,
    flat             = this.flat,
    workplace        = this.workplace,
    workplacePosition= this.workplacePosition,
    email            = this.email,
    phone            = this.phone,

    uikNumber        = this.uikNumber?.toInt(),
    createdBy        = this.createdBy,
    electionParticipationProbability = this.electionParticipationProbability,
    ourCandidateCommitment           = this.ourCandidateCommitment,
    votingMode = Voter.VotingMode.toVotingModeOrNull(this.votingMode),
    voted            = this.voted,
    joinedAt         = this.joinedAt,
    activistId       = this.activistId ?: 0L,
    activistName     = this.activistName ?: strings.StringDecoder.decode(-175413734599631L),
    activistPhone    = this.activistPhone ?: strings.StringDecoder.decode(-175516813814735L),
    status           = if (this.duplicate == true) Voter.VoterStatus.NOT_VERIFIED else Voter.VoterStatus.VERIFIED,
    lotteryNumber    = this.lotteryNumber,

    sourceNames      = this.sourceNames,
    govServicesAccountStatus = this.govServicesAccountStatus
)

/** Извлекает сырую структуру Flat из DTO */
fun TaskDataDto.toFlat(): Flat {
    // id and createdBy come from the row, with a missing creator read as 0, and a new random
    // localId is made on each call. A missing number gets a fallback string, and a missing
    // locationId becomes 0.
    return Flat(
        id = this.id,
        localId = UUID.randomUUID().toString(),
        createdBy = this.createdBy?.asLongOrNull() ?: 0L,
        number = this.number ?: strings.StringDecoder.decode(-171307745864655L),
        locationId = this.locationId ?: 0L
    )
}

/** Извлекает опрос по квартире */
fun TaskDataDto.toFlatPoll(taskId: Long): FlatPoll {
    // Keyed like the other polls. contactedBy keeps only the contact's id, which is null when the
    // row has no contact or the contact has no id.
    val answers = this.other?.mapAnswers(taskId, this.id)
    return FlatPoll(
        id = abs(hashIdPair(taskId, this.id)),
        flatId = this.id,
        taskId = taskId,
        contactedBy = this.contactedBy?.id,
        answers = answers.orEmpty()
    )
}

/** Стабильный идентификатор из пары значений через хеш */
fun hashIdPair(o1: Long, o2: Long): Long {
    // Builds the text "o1 o2" with a single space, hashes its bytes with the MessageDigest
    // algorithm named by StringDecoder, reads the digest as a positive BigInteger and keeps its
    // lowest 64 bits through toLong. For example, (7, 42) hashes "7 42"; the argument order
    // matters, since (42, 7) hashes the different text "42 7". toJson-free bytes use the platform
    // default charset, which is harmless here because the text is only digits, a minus sign and a
    // space.
    val bytes = "${o1} ${o2}".toByteArray()
    val md: MessageDigest = MessageDigest.getInstance(strings.StringDecoder.decode(-171372170374095L))
    val digest: ByteArray = md.digest(bytes)
    // toLong can set the sign bit, hence the abs. abs(Long.MIN_VALUE) is still Long.MIN_VALUE,
    // which is the only negative value this can return.
    return abs(BigInteger(1, digest).toLong())
}


/**
 * Each property is added only when its field is non-null, so the object carries just the changed
 * fields. type, indoor and point go through Gson's generic tree conversion, name, owner, format
 * and description through toJsonValue, and volume is sent as an Int.
 */
fun GeoPointChanges.toJson(withCategories: Boolean): JsonObject {
    val apiChanges = JsonObject()

    type?.let {
        apiChanges.add(strings.StringDecoder.decode(-179369399479247L),
            Gson().toJsonTree(it)
        )
    }
    name?.let {
        apiChanges.add(strings.StringDecoder.decode(-179390874315727L), it.toJsonValue())
    }
    owner?.let {
        apiChanges.add(strings.StringDecoder.decode(-179412349152207L), it.toJsonValue())
    }
    format?.let {
        apiChanges.add(strings.StringDecoder.decode(-179438118955983L), it.toJsonValue())
    }
    volume?.let {
        apiChanges.add(strings.StringDecoder.decode(-179468183727055L),
            Gson().toJsonTree(it.toInt())
        )
    }
    description?.let {
        apiChanges.add(strings.StringDecoder.decode(-179498248498127L), it.toJsonValue())
    }
    indoor?.let {
        apiChanges.add(strings.StringDecoder.decode(-179549788105679L),
            Gson().toJsonTree(it)
        )
    }
    point?.let {
        apiChanges.add(strings.StringDecoder.decode(-179579852876751L),
            Gson().toJsonTree(it)
        )
    }

    // When withCategories is true, the whole category id set is sent as GeoPointCategoryDto2
    // objects, and an empty set still gives an empty array. When it is false, the key is left out
    // completely.
    if(withCategories) {
        apiChanges.add(
            strings.StringDecoder.decode(-179605622680527L),
            Gson().toJsonTree(
                this.geoCategoryIdSet.map {
                    GeoPointCategoryDto2(it.toLong())
                }
            )
        )
    }

    return apiChanges
}

fun LocationInfoChanges.toJson(): JsonObject {
    return JsonObject().apply {
        // The id is written unconditionally; every other field only when non-null. Counts,
        // elevators and years are sent as Int, and the two areas and the wear percent go through
        // toFloat.
        add(strings.StringDecoder.decode(-177947765304271L), Gson().toJsonTree(this@toJson.id))
        this@toJson.availability?.let {
            add(
                strings.StringDecoder.decode(-177960650206159L),
                Gson().toJsonTree(it)
            )
        }
        this@toJson.floors?.let {
            add(
                strings.StringDecoder.decode(-178016484781007L),
                Gson().toJsonTree(it.toInt())
            )
        }
        this@toJson.entrances?.let {
            add(
                strings.StringDecoder.decode(-178046549552079L),
                Gson().toJsonTree(it.toInt())
            )
        }
        this@toJson.flats?.let {
            add(
                strings.StringDecoder.decode(-178089499225039L),
                Gson().toJsonTree(it.toInt())
            )
        }
        this@toJson.condition?.let { add(strings.StringDecoder.decode(-178115269028815L), it.toJsonValue()) }
        this@toJson.houseType?.let { add(strings.StringDecoder.decode(-178158218701775L), it.toJsonValue()) }
        this@toJson.oktmo?.let { add(strings.StringDecoder.decode(-178201168374735L), it.toJsonValue()) }
        this@toJson.internalWallMaterial?.let { add(strings.StringDecoder.decode(-178226938178511L), it.toJsonValue()) }
        this@toJson.managementOrganizationUrl?.let { add(strings.StringDecoder.decode(-178317132491727L),
            it.toJsonValue()
        ) }
        this@toJson.managementOrganizationName?.let { add(strings.StringDecoder.decode(-178428801641423L),
            it.toJsonValue()
        ) }
        this@toJson.commissioningYear?.let { add(
            strings.StringDecoder.decode(-178544765758415L),
            Gson().toJsonTree(it.toInt())
        ) }
        this@toJson.lifecyclePhase?.let { add(strings.StringDecoder.decode(-178622075169743L), it.toJsonValue()) }
        this@toJson.reconstructionYear?.let { add(
            strings.StringDecoder.decode(-178686499679183L),
            Gson().toJsonTree(it.toInt())
        ) }
        this@toJson.elevators?.let {
            add(
                strings.StringDecoder.decode(-178768104057807L),
                Gson().toJsonTree(it.toInt())
            )
        }
        this@toJson.nonResidentialPremises?.let {
            add(
                strings.StringDecoder.decode(-178811053730767L),
                Gson().toJsonTree(it.toInt())
            )
        }
        this@toJson.totalAreaOfResidentialPremises?.let {
            add(
                strings.StringDecoder.decode(-178909837978575L),
                Gson().toJsonTree(it.toFloat())
            )
        }
        this@toJson.totalAreaOfNonResidentialPremises?.let {
            add(
                strings.StringDecoder.decode(-179042981964751L),
                Gson().toJsonTree(it.toFloat())
            )
        }
        this@toJson.emergencyStatus?.let {
            add(
                strings.StringDecoder.decode(-179189010852815L),
                it.toJsonValue()
            )
        }
        this@toJson.wearPercent?.let {
            add(
                strings.StringDecoder.decode(-179257730329551L),
                Gson().toJsonTree(it.toFloat())
            )
        }
    }
}


fun Request.toJson(addCategories: Boolean): JsonObject {
    // Starts from Gson's serialization of every Request field, then removes four properties from
    // it. clazz is written again under its own key, but only when it is not null.
    val json = Gson().toJsonTree(this).asJsonObject
    json.remove(strings.StringDecoder.decode(-179962104966095L))
    json.remove(strings.StringDecoder.decode(-179996464704463L))
    json.remove(strings.StringDecoder.decode(-180056594246607L))
    json.remove(strings.StringDecoder.decode(-180082364050383L))
    if (this.clazz != null) {
        json.addProperty(strings.StringDecoder.decode(-180129608690639L), this.clazz)
    }

    // The categories property gets current + removed from the tracking set, so removed categories
    // are sent alongside the current ones.
    this.categories?.let { res ->
        json.add(
            strings.StringDecoder.decode(-180155378494415L), Gson().toJsonTree(res.current + res.removed)
        )
    }

    // This removal runs after everything else, so it also takes out anything written by the steps
    // above under that key.
    if (addCategories) {
        json.remove(strings.StringDecoder.decode(-180202623134671L))
    }

    return json
}

/**
 * Only non-null fields are written: phones goes through Gson's tree conversion and the rest
 * through toJsonValue.
 */
fun UserChanges.toJson() = JsonObject().apply {
    municipality?.let{ add(strings.StringDecoder.decode(-176036504857551L), it.toJsonValue()) }
    township?.let{ add(strings.StringDecoder.decode(-176092339432399L), it.toJsonValue()) }
    street?.let{ add(strings.StringDecoder.decode(-176130994138063L), it.toJsonValue()) }
    house?.let{ add(strings.StringDecoder.decode(-176161058909135L), it.toJsonValue()) }
    flat?.let{ add(strings.StringDecoder.decode(-176186828712911L), it.toJsonValue()) }
    gender?.let{ add(strings.StringDecoder.decode(-176208303549391L), it.toJsonValue()) }
    birthday?.let{ add(strings.StringDecoder.decode(-176238368320463L), it.toJsonValue()) }
    email?.let{ add(strings.StringDecoder.decode(-176277023026127L), it.toJsonValue()) }
    phones?.let{ add(strings.StringDecoder.decode(-176302792829903L), Gson().toJsonTree(it)) }
    organizerVersion?.let{ add(strings.StringDecoder.decode(-176332857600975L), it.toJsonValue()) }
    organizerOs?.let{ add(strings.StringDecoder.decode(-176405872045007L), it.toJsonValue()) }
}

// JSON-форматтер для объекта Flat
fun FlatChanges.toJson() = JsonObject().apply {
    // A property with a constant string value is always written, and number is added only when it
    // is non-null.
    this@toJson.apply {
        add(strings.StringDecoder.decode(-175594123226063L), Gson().toJsonTree(strings.StringDecoder.decode(-175632777931727L)))
        number?.let { add(strings.StringDecoder.decode(-175654252768207L), it.toJsonValue()) }
    }
}

fun FlatPollChanges.toJson(
    flat          : Flat,
    valueToString : ValueToStringMapper,
    flatStructures: List<ColumnStructure>
): JsonObject {

    val json = JsonObject()

    json.apply {
        add(strings.StringDecoder.decode(-175890475969487L), Gson().toJsonTree(strings.StringDecoder.decode(-175929130675151L)))
        // The number comes from the Flat argument, not from the changes record.
        flat.number?.let { add(strings.StringDecoder.decode(-175950605511631L), it.toJsonValue()) }

        // answers is copied into a new list, but the Answer objects themselves are shared, so the
        // value rewrite below also changes the answers held by this FlatPollChanges. The filter
        // first drops answers whose id matches no structure, then answers whose converted value is
        // null or empty, and finally stores the converted value in each kept answer; valueToString
        // runs twice per kept answer. For example, with structures a and b, answers a, b and c,
        // and b converting to empty, only a is sent.
        val filteredAnswers = answers.toMutableList()
        filteredAnswers.removeIf { answer -> flatStructures.none { it.id == answer.id } }
        filteredAnswers.removeIf { answer -> valueToString.invoke(answer.value).isNullOrEmpty() }
        filteredAnswers.forEach {
            it.value = valueToString.invoke(it.value)
        }
        add(strings.StringDecoder.decode(-175980670282703L),
            Gson().toJsonTree(
                filteredAnswers.map {
                    it.toAnswerJson()
                }
            )
        )
    }

    return json
}

fun GeoPointPollChanges.toJson(
    geoStructures: List<ColumnStructure>,
    valueToString: ValueToStringMapper
): JsonObject {
    val apiChanges = JsonObject()

    apiChanges.apply {
        add(strings.StringDecoder.decode(-179828960979919L), Gson().toJsonTree(strings.StringDecoder.decode(-179867615685583L)))
        // A geoPointId of 0 is still written here; only negative ids are left out.
        if (this@toJson.geoPointId >= 0)
            add(strings.StringDecoder.decode(-179893385489359L),
                Gson().toJsonTree(this@toJson.geoPointId)
            )

        // Same filtering and in-place value rewrite as in FlatPollChanges.toJson, checked against
        // the geo structures.
        val filteredAnswers = answers.toMutableList()
        filteredAnswers.removeIf { answer -> geoStructures.none { it.id == answer.id } }
        filteredAnswers.removeIf { answer -> valueToString.invoke(answer.value).isNullOrEmpty() }
        filteredAnswers.forEach {
            it.value = valueToString.invoke(it.value)
        }
        add(strings.StringDecoder.decode(-179906270391247L),
            Gson().toJsonTree(
                filteredAnswers.map {
                    it.toAnswerJson()
                }
            )
        )
    }

    return apiChanges
}

fun LocationNodePollChanges.toJson(locNodeStructures: List<ColumnStructure>, valueToString: ValueToStringMapper): JsonObject = JsonObject().apply {
    this@toJson.apply {
        add(strings.StringDecoder.decode(-172278408473551L), Gson().toJsonTree(strings.StringDecoder.decode(-172317063179215L)))
        // Only a positive locationNodeId is written.
        if (locationNodeId > 0) add(strings.StringDecoder.decode(-172342832982991L),
            Gson().toJsonTree(
                locationNodeId
            )
        )

        // Answers are filtered against the location-node structures and rewritten in place, as for
        // the other polls.
        val filteredAnswers = answers.toMutableList()
        filteredAnswers.removeIf { answer -> locNodeStructures.none { it.id == answer.id } }
        filteredAnswers.removeIf { answer -> valueToString.invoke(answer.value).isNullOrEmpty() }
        filteredAnswers.forEach {
            it.value = valueToString.invoke(it.value)
        }
        add(strings.StringDecoder.decode(-172355717884879L),
            Gson().toJsonTree(
                filteredAnswers.map {
                    it.toAnswerJson()
                }
            )
        )
    }
}

fun OtherPollChanges.toJson(otherStructures: List<ColumnStructure>, valueToString: ValueToStringMapper): JsonObject = JsonObject().apply {
    this@toJson.apply {
        add(strings.StringDecoder.decode(-172029300370383L), Gson().toJsonTree(strings.StringDecoder.decode(-172067955076047L)))
        // Only a positive otherId is written; the answers below follow the same filter and
        // in-place rewrite.
        if (this@toJson.otherId > 0L)
            add(strings.StringDecoder.decode(-172093724879823L), Gson().toJsonTree(otherId))

        val filteredAnswers = answers.toMutableList()
        filteredAnswers.removeIf { answer -> otherStructures.none { it.id == answer.id } }
        filteredAnswers.removeIf { answer -> valueToString.invoke(answer.value).isNullOrEmpty() }
        filteredAnswers.forEach {
            it.value = valueToString.invoke(it.value)
        }
        add(strings.StringDecoder.decode(-172106609781711L), Gson().toJsonTree(filteredAnswers.map { it.toAnswerJson() }))
    }
}

fun Voter.toJson() = JsonObject().apply {
    // Only a positive id is written; each other field is added only when it is non-null.
    if (id > 0)
        add(strings.StringDecoder.decode(-172411552459727L), Gson().toJsonTree(id))
    // activity and votingMode are sent as their text property rather than as Gson's serialization
    // of the enum.
    activity?.let         { apiChanges -> add(strings.StringDecoder.decode(-172424437361615L), Gson().toJsonTree(apiChanges.text)) }
    loyalty?.let          { add(strings.StringDecoder.decode(-172463092067279L), it.toJsonValue()) }
    lastName?.let         { add(strings.StringDecoder.decode(-172497451805647L), it.toJsonValue()) }
    firstName?.let        { add(strings.StringDecoder.decode(-172536106511311L), it.toJsonValue()) }
    middleName?.let       { add(strings.StringDecoder.decode(-172579056184271L), it.toJsonValue()) }
    // A null gender is replaced on the Voter itself with a fallback before it is written. Calling
    // toJson therefore changes the receiver, and later reads of gender see the fallback.
    if(gender == null){
        gender = strings.StringDecoder.decode(-172656365595599L)
        add(strings.StringDecoder.decode(-172703610235855L), Gson().toJsonTree(gender))
    } else
        gender?.let           { add(strings.StringDecoder.decode(-172626300824527L), it.toJsonValue()) }
    birthday?.let         { add(strings.StringDecoder.decode(-172733675006927L), it.toJsonValue()) }
    // age and uikNumber are sent as Int and createdBy and taskRowId as Long. The two probability
    // fields go through toFloat.
    age?.let              { add(
        strings.StringDecoder.decode(-172772329712591L),
        Gson().toJsonTree(it.toInt())
    ) }
    expectedVotingDate?.let  { add(strings.StringDecoder.decode(-172789509581775L),it.toJsonValue()) }
    expectedArrivalTime?.let { add(strings.StringDecoder.decode(-172871113960399L),it.toJsonValue()) }
    region?.let           { add(strings.StringDecoder.decode(-172957013306319L), it.toJsonValue()) }
    municipality?.let     { add(strings.StringDecoder.decode(-172987078077391L), it.toJsonValue()) }
    township?.let         { add(strings.StringDecoder.decode(-173042912652239L), it.toJsonValue()) }
    street?.let           { add(strings.StringDecoder.decode(-173081567357903L), it.toJsonValue()) }
    house?.let            { add(strings.StringDecoder.decode(-173111632128975L), it.toJsonValue()) }
    flat?.let             { add(strings.StringDecoder.decode(-173137401932751L), it.toJsonValue()) }
    workplace?.let        { add(strings.StringDecoder.decode(-173158876769231L), it.toJsonValue()) }
    workplacePosition?.let{ add(strings.StringDecoder.decode(-173201826442191L), it.toJsonValue()) }
    email?.let            { add(strings.StringDecoder.decode(-173279135853519L), it.toJsonValue()) }
    phone?.let            { add(strings.StringDecoder.decode(-173304905657295L), it.toJsonValue()) }
    uikNumber?.let        { add(strings.StringDecoder.decode(-173330675461071L), Gson().toJsonTree(it.toInt())) }
    createdBy?.let        { add(strings.StringDecoder.decode(-173373625134031L), Gson().toJsonTree(it.toLong())) }

    electionParticipationProbability?.let { add(
        strings.StringDecoder.decode(-173416574806991L),
        Gson().toJsonTree(it.toFloat())
    ) }
    ourCandidateCommitment?.let           { add(
        strings.StringDecoder.decode(-173558308727759L),
        Gson().toJsonTree(it.toFloat())
    ) }

    votingMode?.let { add(strings.StringDecoder.decode(-173657092975567L), Gson().toJsonTree(it.text)) }
    voted?.let      { add(strings.StringDecoder.decode(-173704337615823L), Gson().toJsonTree(it)) }

    lotteryNumber?.let{ add(strings.StringDecoder.decode(-173730107419599L), it.toJsonValue()) }
    // socialStatuses goes through Gson's generic tree conversion, so its JSON shape follows the
    // collection's own structure.
    socialStatuses?.let { add(
        strings.StringDecoder.decode(-173790236961743L),
        Gson().toJsonTree(it)
    ) }
    govServicesAccountStatus?.let{ add(strings.StringDecoder.decode(-173854661471183L),
        it.toJsonValue()
    ) }
    taskRowId?.let { add(
        strings.StringDecoder.decode(-173962035653583L),
        Gson().toJsonTree(it.toLong())
    ) }
    taskColumnId?.let { add(strings.StringDecoder.decode(-174004985326543L),it.toJsonValue()) }
}

fun VoterPollChanges.toJson(
    voterStructures: List<ColumnStructure>,
    valueToString  : ValueToStringMapper,
    voter: VoterExt?
): JsonObject {
    val apiChanges = JsonObject()

    apiChanges.apply {
        add(strings.StringDecoder.decode(-174228323625935L), Gson().toJsonTree(strings.StringDecoder.decode(-174266978331599L)))
        // Only a positive voterId is written. The answers below are filtered against
        // voterStructures and rewritten in place, as in the other poll builders.
        if (this@toJson.voterId > 0L)
            add(strings.StringDecoder.decode(-174297043102671L), Gson().toJsonTree(this@toJson.voterId))

        val filteredAnswers = answers.toMutableList()
        filteredAnswers.removeIf { answer -> voterStructures.none { it.id == answer.id } }
        filteredAnswers.removeIf { answer -> valueToString.invoke(answer.value).isNullOrEmpty() }
        filteredAnswers.forEach {
            it.value = valueToString.invoke(it.value)
        }

        add(strings.StringDecoder.decode(-174309928004559L),
            Gson().toJsonTree(
                filteredAnswers.map {
                    it.toAnswerJson()
                }
            )
        )

        // The per-task voter fields are each added only when non-null; activity and votingMode are
        // sent by their text, as in Voter.toJson.
        isNew?.let { add(
            strings.StringDecoder.decode(-174335697808335L),
            Gson().toJsonTree(it.toInt())
        ) }

        electionParticipationProbability?.let { add(
            strings.StringDecoder.decode(-174361467612111L),
            Gson().toJsonTree(it.toFloat())
        ) }
        ourCandidateCommitment?.let           { add(
            strings.StringDecoder.decode(-174503201532879L),
            Gson().toJsonTree(it.toFloat())
        ) }

        loyalty?.let   { add(strings.StringDecoder.decode(-174601985780687L), it.toJsonValue()) }
        activity?.let  { add(strings.StringDecoder.decode(-174636345519055L), Gson().toJsonTree(it.text)) }
        votingMode?.let{ add(strings.StringDecoder.decode(-174675000224719L), Gson().toJsonTree(it.text)) }

        expectedArrivalTime?.let{ add(strings.StringDecoder.decode(-174722244864975L), it.toJsonValue()) }

        // When voter and its merged record are both present, their age, phone and name parts are
        // added too. These come from voter.merged, not from this VoterPollChanges, and each is
        // skipped when null.
        voter?.merged?. age?.let { add(strings.StringDecoder.decode(-174808144210895L), Gson().toJsonTree(it.toInt())) }
        voter?.merged?. phone?.let { add(strings.StringDecoder.decode(-174825324080079L), it.toJsonValue()) }
        voter?.merged?. lastName?.let { add(strings.StringDecoder.decode(-174851093883855L), it.toJsonValue()) }
        voter?.merged?. firstName?.let { add(strings.StringDecoder.decode(-174889748589519L), it.toJsonValue()) }
        voter?.merged?. middleName?.let{ add(strings.StringDecoder.decode(-174932698262479L), it.toJsonValue()) }
    }

    return apiChanges
}
