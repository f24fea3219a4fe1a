package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey as b_2
import java.io.Serializable

/**
 * Unlike Result, id here is an Int and author is never null; size is a plain Int.
 */
@Keep
data class ResultFilter(@field:b_2(value = "id") val id: Int,
                        @field:b_2(value = "filename") val filename: String,
                        @field:b_2(value = "contentType") val contentType: String,
                        @field:b_2(value = "size") val size: Int,
                        @field:b_2(value = "author") val author: Creator) : Serializable
