/*
 * Pairs an Int id with a Name; it is Serializable so that Content can hold it.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey
import java.io.Serializable

@Keep
data class Creator(
    @JsonKey("id") val id: Int,
    @JsonKey("name") val name: Name
) : Serializable
