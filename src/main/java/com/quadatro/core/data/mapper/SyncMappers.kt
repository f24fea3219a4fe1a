/*
 * Gives each DTO mapping, change merge and CSV line parse a second name by forwarding to it in one
 * expression. The wrappers hold no state and add no checks or defaults. The four parser wrappers
 * build a new parser object for every line and invoke it on the string, so nothing carries over
 * from one line to the next.
 */
package com.quadatro.core.data.mapper

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.ContentDto
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.MenuDto
import com.quadatro.core.data.model.OtherExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.RequestDto
import com.quadatro.core.data.model.RequestStepDto
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.User
import com.quadatro.core.data.model.UserDto
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.VoterDto
import com.quadatro.orgovik.workers.LocationLineParser
import com.quadatro.orgovik.workers.OrganizationLineParser
import com.quadatro.orgovik.workers.RequestCategoryLineParser
import com.quadatro.orgovik.workers.SocialStatusLineParser

// The DTO mappers, change mergers and CSV line parsers under the names the workers call them by.

fun MenuDto.mapToInvoker() = toMenuEntity()

fun UserExt.mapToUser() = applyChanges()

fun UserDto.mapToUser() = toUser()

/**
 * Despite the Dto in its name, the result is whatever toUserChanges builds from the user.
 */
fun User.mapToUserDto() = toUserChanges()

fun VoterDto.mapToVoterUpdate() = toVoterSyncUpdate()

/**
 * The arguments pass through in the same order: the nullable member local id, then the related
 * flag and the own flag.
 */
fun RequestDto.mapToRequest(memberLocalId: String?, isRelated: Boolean, isOwn: Boolean) =
    toRequest(memberLocalId, isRelated, isOwn)

/**
 * The step's own local id may be null, but the request's local id is required.
 */
fun RequestStepDto.mapToRequestStep(localId: String?, requestLocalId: String) =
    toRequestStep(localId, requestLocalId)

fun ContentDto.mapToContent() = toContent()

fun OtherPollExt.mapToOtherPoll() = applyChanges()

fun OtherExt.mapToOther() = applyChanges()

/**
 * The task id goes first and the subject id second, in the order hashIdPair takes them.
 */
fun generateLocalId(taskId: Long, subjectId: Long) = hashIdPair(taskId, subjectId)

fun String.parseTerritory() = LocationLineParser()(this)

fun String.parseOrganization() = OrganizationLineParser()(this)

/**
 * Unlike the parser wrappers around it, this calls the receiver's no-argument parseGeoCategory
 * (capital C). parseGeoCategory(line) below reaches that same call.
 */
fun String.parseGeocategory() = parseGeoCategory()

fun String.parseRequestCategory() = RequestCategoryLineParser()(this)

fun String.parseSocialStatus() = SocialStatusLineParser()(this)

fun parseGeoCategory(line: String) = line.parseGeoCategory()

fun applyOtherChanges(ext: OtherExt) = ext.applyChanges()

/**
 * Here the columns and the withoutAnswers flag shape the merge, whereas mapToOtherPoll above calls
 * applyChanges with no arguments.
 */
fun OtherPollExt.applyOtherPollChanges(columns: List<ColumnStructure>?, withoutAnswers: Boolean) =
    applyChanges(columns, withoutAnswers)

fun LocationNodePollExt.applyPollChanges(columns: List<ColumnStructure>?, withoutAnswers: Boolean) =
    applyChanges(columns, withoutAnswers)

