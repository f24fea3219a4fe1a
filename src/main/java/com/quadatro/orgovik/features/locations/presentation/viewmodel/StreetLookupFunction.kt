/*
 * Takes a list of locations and picks the first one of street type. It then loads the parent's
 * task data for that street, passing it through a CalendarEventDeleter keyed by dialogId and a
 * mode-1 TaskDataMapper.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import com.quadatro.core.data.model.Location
import com.quadatro.core.system.dialogs.CalendarEventDeleter
import io.reactivex.functions.Function
import strings.StringDecoder

class StreetLookupFunction constructor(private val viewModel: LocationsViewModel,
                                       private val parentId: Long,
                                       private val dialogId: Long) : Function<List<Location>, Any> {

    override fun apply(list: List<Location>): Any {
        // A list with no street, including an empty list, throws, and the enclosing stream then
        // fails.
        val streetId = list.firstOrNull { it.type == Location.Type.STREET }?.id
            ?: throw Exception(StringDecoder.decode(-1783385065712591L))

        return viewModel.dataRepository
            .loadTaskData(parentId, streetId)
            .g(CalendarEventDeleter(dialogId))
            .n(TaskDataMapper(viewModel, 1))
            .h()
    }

}
