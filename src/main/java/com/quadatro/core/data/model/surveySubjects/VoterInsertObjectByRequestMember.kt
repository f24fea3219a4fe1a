/*
 * A JSON-keyed record holding a subset of the Voter fields: ids, name, birth data, address, phone
 * and social statuses, each under the same key name that Voter uses.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep
import json.JsonKey

/**
 * unrelated, page and status default to false, 0 and ON_CHECK, the same values Voter.emptyInstance
 * sets, so callers may leave them out. socialStatuses has no default and must always be passed,
 * even if only as null.
 */
@Keep
data class VoterInsertObjectByRequestMember(
    @JsonKey("id") var id: Long,
    @JsonKey("localId") var localId: String,
    @JsonKey("lastName") var lastName: String?,
    @JsonKey("firstName") var firstName: String?,
    @JsonKey("middleName") var middleName: String?,
    @JsonKey("birthday") var birthday: String?,
    @JsonKey("age") var age: Int?,
    @JsonKey("region") var region: String?,
    @JsonKey("municipality") var municipality: String?,
    @JsonKey("township") var township: String?,
    @JsonKey("street") var street: String?,
    @JsonKey("house") var house: String?,
    @JsonKey("flat") var flat: String?,
    @JsonKey("phone") var phone: String?,
    @JsonKey("unrelated") var unrelated: Boolean = false,
    @JsonKey("page") var page: Long = 0,
    @JsonKey("status") var status: Voter.VoterStatus = Voter.VoterStatus.ON_CHECK,
    @JsonKey("socialStatuses") var socialStatuses: List<String>?,
) {
}
