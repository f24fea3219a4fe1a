/*
 * Gson maps the JSON object's snake_case keys onto these properties through each field's
 * SerializedName annotation.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the neighbouring models it is not Serializable, and every property is declared non-null.
 */
@Keep
data class ResponceOAuthToken(
    @field:SerializedName("access_token") val access_token: String,
    @field:SerializedName("token_type") val token_type: String,
    @field:SerializedName("refresh_token") val refresh_token: String,
    @field:SerializedName("expires_in") val expires_in: Int,
    @field:SerializedName("scope") val scope: String)
