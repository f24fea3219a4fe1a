/*
 * Carries the voter fields a request member may update, keyed by id, with personal and address
 * fields nullable and each mapped to a JSON name by JsonKey.
 */
package com.quadatro.core.data.model.surveySubjects

import androidx.annotation.Keep

import json.JsonKey

/**
 * Since socialStatuses has no default and follows unrelated and page, callers can omit those two
 * (false, 0L) only by naming socialStatuses.
 */
@Keep
data class VoterUpdateObjectByRequestMember(
    @field:JsonKey("id")
    var id: Long,

    @field:JsonKey("lastName")
    var lastName: String?,

    @field:JsonKey("firstName")
    var firstName: String?,

    @field:JsonKey("middleName")
    var middleName: String?,

    @field:JsonKey("birthday")
    var birthday: String?,

    @field:JsonKey("age")
    var age: Int?,

    @field:JsonKey("region")
    var region: String?,

    @field:JsonKey("municipality")
    var municipality: String?,

    @field:JsonKey("township")
    var township: String?,

    @field:JsonKey("street")
    var street: String?,

    @field:JsonKey("house")
    var house: String?,

    @field:JsonKey("flat")
    var flat: String?,

    @field:JsonKey("phone")
    var phone: String?,

    @field:JsonKey("unrelated")
    var unrelated: Boolean = false,

    @field:JsonKey("page")
    var page: Long = 0L,

    @field:JsonKey("socialStatuses")
    var socialStatuses: List<String>?
)
