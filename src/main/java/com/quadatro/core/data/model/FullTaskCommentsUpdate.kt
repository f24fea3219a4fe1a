/*
 * Pairs a task id with its comment list, which may be null.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
class FullTaskCommentsUpdate(
    @JsonKey("id") var id: Long,
    @JsonKey("comments") var comments: List<Comment>?
)
