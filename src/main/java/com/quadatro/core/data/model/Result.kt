/*
 * Gson-mapped record with a required string id and an optional creator and text.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Result(@field:SerializedName(value = "id") val id: String,
                  @field:SerializedName(value = "creator") var creator: Creator?,
                  @field:SerializedName(value = "text") var text: String?) : Serializable
