/*
 * Models a task mapped to and from JSON key names, plus a comparison of every field except the
 * isNew flag.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import json.JsonKey

/**
 * Kept from code shrinking. The generated equals also compares isNew, so two tasks that differ
 * only in isNew are unequal under equals, yet equalsIgnoreNew returns true.
 */
@Keep
data class Task(
    @JsonKey("id")
    val id: Long,
    @JsonKey("name")
    val name: String,
    @JsonKey("creator")
    val creator: Creator,
    @JsonKey("startTime")
    val startTime: Long,
    @JsonKey("stopTime")
    val stopTime: Long,
    @JsonKey("status")
    var status: String,
    @JsonKey("type")
    val type: TaskType,
    @JsonKey("is_new")
    var isNew: Boolean
) {

    /**
     * Ortak alanlar eşleşiyor mu? [isNew] karşılaştırılmaz.
     */
    fun equalsIgnoreNew(other: Task): Boolean =
        id == other.id &&
            name == other.name &&
            creator == other.creator &&
            startTime == other.startTime &&
            stopTime == other.stopTime &&
            status == other.status &&
            type == other.type
}
