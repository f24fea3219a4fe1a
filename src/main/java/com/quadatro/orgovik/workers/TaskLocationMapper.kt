/*
 * Two-mode RxJava mapper that fills in location ids on task rows. Mode 0 takes the whole list and
 * maps the id of each matching row to its location id in the shared map. It then emits the rows
 * through a mode 1 instance. Mode 1 sets a matching row's location from the map, keyed by its
 * apartment id.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.TaskDataDto
import strings.StringDecoder
import io.reactivex.functions.Function

class TaskLocationMapper(
    val locationIds: MutableMap<Long?, Long?>,
    val mode: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (mode) {
            0 -> {
                val result = t as List<TaskDataDto>
                result.filter { it.row_type == StringDecoder.decode(-2107521952574415L) }.also {
                    it.forEach { subject ->
                        locationIds[subject.id] = subject.locationId
                    }
                }
                // The map is complete before any row is emitted, so every mode 1 lookup sees all
                // entries; an apartment id with no entry gives null.
                return io.reactivex.Observable.fromIterable(result)
                    .map(TaskLocationMapper(locationIds, 1))
            }
            else -> {
                val task = t as TaskDataDto
                if (task.row_type == StringDecoder.decode(-2107393103555535L))
                    task.locationId = locationIds[task.apartmentId]
                return task
            }
        }
    }
}
