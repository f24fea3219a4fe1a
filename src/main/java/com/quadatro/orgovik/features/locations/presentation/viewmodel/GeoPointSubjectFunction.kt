/*
 * Serves as one Rx Function whose behaviour is fixed by the public constructor that built it.
 * Built with a view model, it turns one task data row into a survey subject wrapped in a Single.
 * Built with a geo point repository, it hands a list of points to loadPointsUI for the stored id.
 * Each apply call reads mode to pick the branch, and owner holds whichever object the constructor
 * received.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.mapper.toFlat
import com.quadatro.core.data.mapper.toFlatPoll
import com.quadatro.core.data.mapper.toLocationNode
import com.quadatro.core.data.mapper.toLocationNodePoll
import com.quadatro.core.data.mapper.toOther
import com.quadatro.core.data.mapper.toOtherPoll
import com.quadatro.core.data.mapper.toVoterPoll
import com.quadatro.core.data.mapper.toVoterWithDefaults
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import strings.StringDecoder
import util.SqlPlaceholders

/**
 * Режим 0 собирает субъект опроса из [TaskDataDto] по типу строки,
 * режим 1 передаёт список точек в [GeoPointRepository].
 */
class GeoPointSubjectFunction
/**
 * Private so that mode and owner always match: mode 0 comes only with a view model, mode 1 only
 * with a repository.
 */
private constructor(
    private val mode: Int,
    private val id: Long,
    private val owner: Any
) : Function<Any, Any> {

    constructor(id: Long, viewModel: TaskTreesViewModel) : this(0, id, viewModel)

    constructor(repository: GeoPointRepository, id: Long) : this(1, id, repository)

    override fun apply(input: Any): Any {
        // Any mode other than 0 takes the repository branch.
        return when (mode) {
            0 -> {
                // A mode-0 instance fed anything but a TaskDataDto throws ClassCastException here.
                val dto = input as TaskDataDto
                // The row type is compared with four decoded constants in order; the first match
                // picks both the model mapper and the poll mapper, each poll built with id. An
                // unmatched type throws, which an Rx operator calling apply reports as an error.
                val subject: BaseSurveySubject = when (dto.row_type) {
                    StringDecoder.decode(-1786915528829903L) ->
                        SqlPlaceholders.voterSubject(dto.toVoterWithDefaults(), dto.toVoterPoll(id))
                    StringDecoder.decode(-1786855399287759L) ->
                        SqlPlaceholders.locationNodeSubject(dto.toLocationNode(), dto.toLocationNodePoll(id))
                    StringDecoder.decode(-1786894053993423L) ->
                        SqlPlaceholders.flatSubject(dto.toFlat(), dto.toFlatPoll(id))
                    StringDecoder.decode(-1786829629483983L) ->
                        SqlPlaceholders.otherSubject(dto.toOther(), dto.toOtherPoll(id))
                    else -> throw Exception(StringDecoder.decode(-1786945593600975L))
                }
                // The subject is wrapped in a Single so the result can feed a flatMap.
                Single.just(subject)
            }
            else -> (owner as GeoPointRepository).loadPointsUI(id, input as List<com.quadatro.core.data.model.GeoPointExt>)
        }
    }
}
