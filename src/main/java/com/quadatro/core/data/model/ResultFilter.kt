/*
 * Gson-mapped description of a file: numeric id, file name, content type, size and author.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ResultFilter(@field:SerializedName(value = "id") val id: Int,
                        @field:SerializedName(value = "filename") val filename: String,
                        @field:SerializedName(value = "contentType") val contentType: String,
                        @field:SerializedName(value = "size") val size: Int,
                        @field:SerializedName(value = "author") val author: Creator) : Serializable
