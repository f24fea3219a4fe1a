/*
 * Either passes a list through unchanged in mode 0, or builds an other-type survey subject from
 * one task data row, with its poll tied to the view model's taskId.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.mapper.toOther
import com.quadatro.core.data.mapper.toOtherPoll
import com.quadatro.core.data.model.TaskDataDto
import io.reactivex.functions.Function
import util.SqlPlaceholders

/** Режим 0 возвращает список без изменений, иначе собирает субъект из [TaskDataDto] */
class TaskDataMapper(private val viewModel: LocationsViewModel,
                     private val mode: Int) : Function<Any, Any> {

    override fun apply(dto: Any): Any {
        return when (mode) {
            // The cast checks only that the value is a List, not what its elements are.
            0 -> dto as List<*>
            else -> {
                // This bare cast smart-casts dto to TaskDataDto for the next line and throws if
                // the input is not one.
                dto as TaskDataDto
                SqlPlaceholders.otherSubject(dto.toOther(), dto.toOtherPoll(viewModel.taskId))
            }
        }
    }
}
