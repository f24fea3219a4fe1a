/*
 * Creates a flat under a location, gives it an empty poll for every task, and records both the
 * start of one poll and the flat's creation in the change history. All of this runs inside run()
 * through the repository's DAOs. The order is fixed: an existence check, the flat with its
 * changes, one empty poll per task, the changes of the starting poll (the one named by pollId,
 * otherwise the first task's), then the flat's own history row and insertFlat. Each history row is
 * written before the row it describes, and only when its key property can be read.
 */
package com.quadatro.core.data

import com.quadatro.core.data.mapper.applyUserChanges
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import kotlin.reflect.full.memberProperties

/** Задание по созданию квартиры вместе с пустыми ходками по заданиям */
class CreateFlatTask (
    val repository: DataRepository,
    val locationId: Long,
    val number: String,
    val id: Long,
    val localId: String,
    val pollId: Long?
): Runnable {
    /**
     * Nothing below runs if a flat with this location and number already exists, so repeating the
     * task adds no polls and no history rows.
     */
    override fun run() {
        val userExt: UserExt? = repository.database.userDao().getCurrentUser()
        // userId is null when there is no current user; every poll and change created below then
        // carries a null user.
        val userId: Long? = userExt?.let { it.applyUserChanges().userId }
        //создаем квартиру, только если ее еще нет
        if (repository.database.flatDao().getFlatExt(locationId, number) == null) {
            // The flat and its changes row carry the same id, localId, number and location, with
            // createdBy null in both.
            repository.database.flatDao().insertFlatExt(
                FlatExt(
                    Flat(id, localId, null, number, locationId),
                    FlatChanges(id, localId, null, number, locationId)
                )
            )
            //наполняем пустыми "ходками" по каждому заданию
            for (pool: Task in repository.database.taskDao().getAllTasks().toTypedArray()) {
                // One poll per task, each built with id 0, this flat's id, the task's id, the user
                // and no answers; an empty task list adds none.
                repository.database.flatDao().addFlatPoll(FlatPoll(0, id, pool.id, userId, emptyList()))
            }

            // отмечаем начало заполнения ходки, с которой запустили
            val insertedPollChangesId: Long? = if (pollId == null) {
                // The else branch's value is what insertFlatPollChanges returns at its end, so the
                // first-task step below runs only when pollId is null or that insert gives null.
                null
            } else {
                // Called with pollId where the fallback below passes a task id, and with the
                // flat's id second.
                val currentFlatPoll: FlatPollExt? = repository.database.flatDao().getFlatPoll(pollId, id)
                val flatPollId: Long? = currentFlatPoll?.flatPoll?.id
                val flatDao = repository.database.flatDao()
                // With no poll found, the changes get id 0; the answers list starts empty.
                val pollChanges = FlatPollChanges(flatPollId ?: 0L, id, pollId, userId, emptyList())

                // записываем создание в историю изменений
                val changesHistoryTracker: ChangesHistoryTrackerRepository = repository.changesHistoryTracker
                // The secondary value is a FlatPollChanges property found by name through Kotlin
                // reflection and turned to text. An exception gives one fixed text, and a missing
                // property or a null value gives another (next line).
                val foundValue: String? = try {
                    FlatPollChanges::class.memberProperties
                        .find { it.name == strings.StringDecoder.decode(-1125456205507535L) }
                        ?.getter?.call(pollChanges)?.toString()
                } catch (e: Exception) {
                    strings.StringDecoder.decode(-1125490565245903L)
                }
                val secondaryValue: String = foundValue ?: strings.StringDecoder.decode(-1125503450147791L)
                // The primary value is read the same way, but any exception, a missing property or
                // a null value gives null, which skips the history row.
                val primaryValue: String? = try {
                    FlatPollChanges::class.memberProperties
                        .find { it.name == strings.StringDecoder.decode(-1125516335049679L) }
                        ?.getter?.call(pollChanges)?.toString()
                } catch (e: Exception) {
                    null
                }
                if (primaryValue != null) {
                    val type = ChangesHistoryType.asHistoryType(pollChanges)
                    // The title is the serialized history payload of pollChanges, and the
                    // description is the key from changesHistoryKey for its history type.
                    val title = changesHistoryTracker.getTitle(pollChanges)
                    // Taken at this step, so each history row written by this task gets its own
                    // time.
                    val createdAt = System.currentTimeMillis()
                    val description = changesHistoryTracker.getDescription(pollChanges, ChangesHistoryType.asHistoryType(pollChanges))
                    // The row gets the primary and secondary values, type, title, time and
                    // description; its sixth field is left null.
                    changesHistoryTracker.database.changesHistoryDao().insert(
                        ChangesHistory(primaryValue, secondaryValue, type, title, createdAt, null, description)
                    )
                }

                // The changes row is written whether or not a history row was written just before
                // it.
                flatDao.insertFlatPollChanges(pollChanges)
            }

            // иначе отмечаем начало заполнения первой ходки
            if (insertedPollChangesId == null) {
                // getOrNull(0) gives null on an empty task list, so no first-poll changes or
                // history row are written.
                val task: Task? = repository.database.taskDao().getAllTasks().getOrNull(0)
                if (task != null) {
                    // The same steps as for pollId, with the first task's id in its place.
                    val currentFlatPoll: FlatPollExt? = repository.database.flatDao().getFlatPoll(task.id, id)
                    val flatPollId: Long? = currentFlatPoll?.flatPoll?.id
                    val flatDao = repository.database.flatDao()
                    val pollChanges = FlatPollChanges(flatPollId ?: 0L, id, task.id, userId, emptyList())

                    // записываем создание в историю изменений
                    val changesHistoryTracker: ChangesHistoryTrackerRepository = repository.changesHistoryTracker
                    val foundValue: String? = try {
                        FlatPollChanges::class.memberProperties
                            .find { it.name == strings.StringDecoder.decode(-1125529219951567L) }
                            ?.getter?.call(pollChanges)?.toString()
                    } catch (e: Exception) {
                        strings.StringDecoder.decode(-1125563579689935L)
                    }
                    val secondaryValue: String = foundValue ?: strings.StringDecoder.decode(-1125576464591823L)
                    val primaryValue: String? = try {
                        FlatPollChanges::class.memberProperties
                            .find { it.name == strings.StringDecoder.decode(-1125589349493711L) }
                            ?.getter?.call(pollChanges)?.toString()
                    } catch (e: Exception) {
                        null
                    }
                    if (primaryValue != null) {
                        val type = ChangesHistoryType.asHistoryType(pollChanges)
                        val title = changesHistoryTracker.getTitle(pollChanges)
                        val createdAt = System.currentTimeMillis()
                        val description = changesHistoryTracker.getDescription(pollChanges, ChangesHistoryType.asHistoryType(pollChanges))
                        changesHistoryTracker.database.changesHistoryDao().insert(
                            ChangesHistory(primaryValue, secondaryValue, type, title, createdAt, null, description)
                        )
                    }

                    flatDao.insertFlatPollChanges(pollChanges)
                }
            }

            // The flat's own history row comes last among the records, after any poll changes.
            val flatDao = repository.database.flatDao()
            val flat = Flat(id, localId, null, number, locationId)
            val changesHistoryTracker: ChangesHistoryTrackerRepository = repository.changesHistoryTracker
            // Built from the same Flat, so the history row describes exactly the flat written
            // here; createdBy stays null.
            val flatPoolChanges = FlatChanges(flat.id, flat.localId, flat.createdBy, flat.number, flat.locationId)

            // записываем создание квартиры в историю изменений
            val foundValue: String? = try {
                // The same reflection reads as above, now on the FlatChanges built from this flat.
                FlatChanges::class.memberProperties
                    .find { it.name == strings.StringDecoder.decode(-1125602234395599L) }
                    ?.getter?.call(flatPoolChanges)?.toString()
            } catch (e: Exception) {
                strings.StringDecoder.decode(-1125636594133967L)
            }
            val secondaryValue: String = foundValue ?: strings.StringDecoder.decode(-1125649479035855L)
            val primaryValue: String? = try {
                FlatChanges::class.memberProperties
                    .find { it.name == strings.StringDecoder.decode(-1125662363937743L) }
                    ?.getter?.call(flatPoolChanges)?.toString()
            } catch (e: Exception) {
                null
            }
            // Without a readable primary value, the flat is still written below, only without its
            // history row.
            if (primaryValue != null) {
                val type = ChangesHistoryType.asHistoryType(flatPoolChanges)
                val title = changesHistoryTracker.getTitle(flatPoolChanges)
                val createdAt = System.currentTimeMillis()
                val description = changesHistoryTracker.getDescription(flatPoolChanges, ChangesHistoryType.asHistoryType(flatPoolChanges))
                changesHistoryTracker.database.changesHistoryDao().insert(
                    ChangesHistory(primaryValue, secondaryValue, type, title, createdAt, null, description)
                )
            }

            // insertFlat is the final step, after the flat's history row.
            flatDao.insertFlat(flat)
        }
    }
}
