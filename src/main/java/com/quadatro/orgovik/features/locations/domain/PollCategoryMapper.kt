/*
 * Acts as a one-argument RxJava function whose behaviour depends on dispatchId. With id 0 and a
 * TaskLocationsInteractor, it takes a list of polls, finds the category ids their answers
 * reference, fetches and stores those not yet in the local database, and passes the polls on
 * unchanged. Any other id treats target as an EventsMapper and turns a list of events plus the
 * CalendarState argument into a calendar. TaskLocationsLoader uses id 0 with the task as argument.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.calendar.models.Event
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.orgovik.features.scheduler.domain.CalendarState

import events.EventsMapper

import java.io.IOException

import io.reactivex.functions.Function

class PollCategoryMapper(
    val target: Any,
    val argument: Any,
    val dispatchId: Int
) : Function<Any, Any> {

    /**
     * Declared so Java callers see IOException as a checked exception.
     */
    @Throws(IOException::class)
    override fun apply(o: Any): Any {
        return when (dispatchId) {
            // Stores the categories referenced by the polls that are not saved locally yet
            0 -> with(target as TaskLocationsInteractor) {
                val task = argument as FullTask
                val polls = o as List<*>
                // The ids come from the poll answer in the column tagged CATEGORY_IDS. The answer
                // is split on a fixed separator and pieces that are not numbers are skipped, so
                // pieces "3", "7", "x" give {3, 7}.
                val categoryIds = polls.map { item ->
                    val poll = item as GeoPointPoll
                    var ids: Set<Long>? = null
                    val columns = task.columns
                    if (columns != null) {
                        val structure = columns.firstOrNull { it.tag == ColumnStructure.Tags.CATEGORY_IDS }
                        val id = structure?.id
                        if (id != null) {
                            val value = poll.answers.firstOrNull { it.id == id }?.value
                            if (value != null) {
                                ids = value.split(strings.StringDecoder.decode(-1770152271473615L))
                                    .mapNotNull { it.toLongOrNull() }
                                    .toSet()
                            }
                        }
                    }
                    // A task without columns, a missing tag column or an unanswered poll adds no
                    // ids. Duplicates across polls collapse in the final set.
                    ids ?: emptySet()
                }.flatten().toSet()
                // Makes one DAO lookup per id, and only ids without a stored row are fetched from
                // the server.
                val missingIds = categoryIds
                    .filter { geoPointRepository.database.categoryDao().findCategory(it) == null }
                    .toSet()
                val categories: List<GeoCategory> = geoPointRepository.loadCategories(missingIds)
                geoPointRepository.database.categoryDao().insertCategories(categories)
                // Returning the polls keeps the chain's value the same after this side step.
                polls
            }

            else -> with(target as EventsMapper) {
                val state = argument as CalendarState
                val events = (o as List<*>).map { item ->
                    val event = item as Event
                    // prepareEvent's return value is ignored, and the original event object is
                    // kept in the list.
                    prepareEvent(event)
                    event
                }
                buildCalendar(events, state)
            }
        }
    }
}
