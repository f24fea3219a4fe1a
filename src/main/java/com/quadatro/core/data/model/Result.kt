package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey as b_2
import java.io.Serializable

/**
 * id is fixed, while creator and text stay mutable and nullable.
 */
@Keep
data class Result(@field:b_2(value = "id") val id: String,
                  @field:b_2(value = "creator") var creator: Creator?,
                  @field:b_2(value = "text") var text: String?) : Serializable
