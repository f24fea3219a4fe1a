package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.VoterDao
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestDto
import com.quadatro.core.data.model.surveySubjects.Voter

/**
 * Stores the member a request names as a voter and gives the voter's local id, which the request
 * keeps as memberLocalId. A voter already stored under the member's id keeps its local id and
 * local fields and takes the member's name, address, phone, birthday, age and social statuses.
 */
fun VoterDao.saveRequestMember(member: Request.Member, request: RequestDto): String {
    val stored = getVoterById(member.id)?.voter
    val voter = stored ?: Voter.emptyInstance(member.id, null)
    voter.firstName = member.firstName
    voter.lastName = member.lastName
    voter.middleName = member.middleName
    voter.region = member.region
    voter.municipality = member.municipality
    voter.township = member.township
    voter.street = member.street
    voter.house = member.house
    voter.flat = member.flat
    voter.phone = member.phone
    voter.birthday = member.birthday
    voter.age = member.age
    voter.socialStatuses = member.socialStatuses
    if (stored == null) insertVoter(voter) else updateVoter(voter)
    return voter.localId
}
