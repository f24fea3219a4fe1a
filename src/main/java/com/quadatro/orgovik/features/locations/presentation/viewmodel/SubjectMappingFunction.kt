/*
 * Serves as one Rx Function whose behaviour is fixed by the public constructor that built it.
 * Built with a view model, it turns one task data row into a survey subject wrapped in a Single.
 * Built with a summary table interactor, it reads the flats of the house that a location tree
 * object names, under the stored id. Each apply call reads mode to pick the branch, and owner
 * holds the constructor's object.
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
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import io.reactivex.Single
import io.reactivex.functions.Function
import strings.StringDecoder
import util.SqlPlaceholders

/**
 * Режим 0 собирает субъект опроса из [TaskDataDto] по типу строки,
 * режим 1 запрашивает данные сводной таблицы для локации.
 */
class SubjectMappingFunction
/**
 * Private so that mode and owner always match: mode 0 comes only with a view model, mode 1 only
 * with an interactor.
 */
private constructor(private val mode: Int, private val id: Long, private val owner: Any)
    : Function<Any, Any> {

    constructor(id: Long, viewModel: TaskTreesViewModel) : this(0, id, viewModel)

    constructor(interactor: SummaryTableInteractor, id: Long) : this(1, id, interactor)

    override fun apply(input: Any): Any {
        // Any mode other than 0 takes the summary table branch.
        return when (mode) {
            0 -> {
                val dto = input as TaskDataDto
                // The row type is compared with four decoded constants in order; the first match
                // picks the model and poll mappers, each poll built with id. An unmatched type
                // throws, and an Rx operator calling apply turns that into an error.
                val subject: BaseSurveySubject = when (dto.row_type) {
                    StringDecoder.decode(-1786580521380815L) ->
                        SqlPlaceholders.voterSubject(dto.toVoterWithDefaults(), dto.toVoterPoll(id))
                    StringDecoder.decode(-1786520391838671L) ->
                        SqlPlaceholders.locationNodeSubject(dto.toLocationNode(), dto.toLocationNodePoll(id))
                    StringDecoder.decode(-1786559046544335L) ->
                        SqlPlaceholders.flatSubject(dto.toFlat(), dto.toFlatPoll(id))
                    StringDecoder.decode(-1786494622034895L) ->
                        SqlPlaceholders.otherSubject(dto.toOther(), dto.toOtherPoll(id))
                    else -> throw Exception(StringDecoder.decode(-1786610586151887L))
                }
                // The subject is wrapped in a Single so the result can feed a flatMap.
                Single.just(subject)
            }
            else -> {
                // take(1L) ends the watch after its first list, so the result completes instead of
                // following later changes to the flats.
                val locationsTreeObj = input as LocationsTreeObj
                (owner as SummaryTableInteractor).repository.watchFlatsForHouse(id, locationsTreeObj.id).take(1L)
            }
        }
    }
}
