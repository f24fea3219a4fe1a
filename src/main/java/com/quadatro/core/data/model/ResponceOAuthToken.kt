package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey as b_2

/**
 * All five fields are non-null and none has a default value.
 */
@Keep
data class ResponceOAuthToken(
    @field:b_2("access_token") val access_token: String,
    @field:b_2("token_type") val token_type: String,
    @field:b_2("refresh_token") val refresh_token: String,
    @field:b_2("expires_in") val expires_in: Int,
    @field:b_2("scope") val scope: String)
