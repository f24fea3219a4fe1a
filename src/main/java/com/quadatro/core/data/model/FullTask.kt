/*
 * Holds a task as read from JSON, each property bound to its key by JsonKey, and chooses which
 * column layout fits a survey subject. It is Serializable so a whole task can be handed between
 * components. Only id, status, resultPercent, comments and results are var, so only those can be
 * updated in place.
 */
package com.quadatro.core.data.model

import androidx.annotation.Keep
import java.io.Serializable
import json.JsonKey

/**
 * Most list and text fields are nullable, so callers must handle null as well as an empty list;
 * Keep stops the shrinker from removing or renaming the class and fields that JSON binding needs.
 */
@Keep
open class FullTask(
    @JsonKey("id") var id: Long,
    @JsonKey("type") val type: TaskType,
    @JsonKey("name") val name: String,
    @JsonKey("startTime") val startTime: Long,
    @JsonKey("stopTime") val stopTime: Long,
    @JsonKey("creator") val creator: Creator,
    @JsonKey("status") var status: String,
    @JsonKey("priority") val priority: String,
    @JsonKey("description") val description: String?,
    @JsonKey("resultPercent") var resultPercent: Float?,
    @JsonKey("comments") var comments: List<Comment>?,
    @JsonKey("results") var results: List<Result>?,
    @JsonKey("resultFiles") val resultFiles: List<ResultFilter>?,
    @JsonKey("locations") val locations: List<Long>?,
    @JsonKey("workplaces") val workplaces: List<Long>?,
    @JsonKey("geoPointCategories") val geoPointCategories: List<Long>?,
    @JsonKey("configurableApartmentFields") val configurableApartmentFields: List<String>?,
    @JsonKey("configurableVoterFields") val configurableVoterFields: List<String>?,
    @JsonKey("apartmentColumns") val apartmentColumns: List<ColumnStructure>?,
    @JsonKey("memberColumns") val memberColumns: List<ColumnStructure>?,
    @JsonKey("files") val files: List<FileAttachment>?,
    @JsonKey("links") val links: List<String>?,
    @JsonKey("canvassingType") val canvassingType: String?,
    @JsonKey("introductorySpeech") val introductorySpeech: String?,
    @JsonKey("oneQuestionPerPage") val oneQuestionPerPage: Boolean,
    @JsonKey("columns") val columns: List<ColumnStructure>?,
    @JsonKey("member") val member: Requester?,
    @JsonKey("voiceOverIp") val voiceOverIp: Boolean
) : Serializable {
    /** The task's name, as the poll screens read it. */
    val title: String get() = name


    // Chooses by runtime type: a FlatUI gets apartmentColumns, a VoterUI gets memberColumns, and
    // OtherUI and GeoPointUI both get columns; any other subject gets an empty list. The result
    // can still be null when the chosen field is null.
    fun <T : BaseSurveySubject> getSubjectColumns(subj: T) = when (subj) {
        is FlatUI -> apartmentColumns
        is VoterUI -> memberColumns
        is OtherUI -> columns
        is GeoPointUI -> columns
        else -> listOf()
    }

}
