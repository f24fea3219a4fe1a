/*
 * Keeps the local database in step with the server's task list and signals listeners when a
 * refresh is due or when tasks gained new columns. syncTasks fetches task summaries, then each
 * task's details, writes both through the result and column DAOs, and removes stored tasks that
 * the server no longer returns. startUpdater runs a ticker on the IO dispatcher that emits on
 * refreshEvents every 30 minutes. changedEvents fires whenever the saved list of changed task ids
 * grows or is cleared; that list is stored as JSON in SharedPreferences and read back on every
 * check.
 */
package com.quadatro.core.global.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.creatorOrDefault
import com.quadatro.core.data.mapper.timeOrNow
import com.quadatro.core.data.mapper.toOther
import com.quadatro.core.data.mapper.toOtherPoll
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.system.extensions.collectAndTrace
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mappers.toOtherUI
import prefs.PrefsKeyHelper
import strings.StringDecoder
import java.util.concurrent.CancellationException

class TaskUpdaterRepository(
    private val prefs: SharedPreferences,
    private val database: AppDatabase,
    private val api: OrganizerApi
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the running ticker; startUpdater cancels whatever job is stored here before launching
     * a new one, so repeated calls leave a single ticker.
     */
    var updaterJob: Job? = null

    /**
     * Replay of 1 with DROP_OLDEST means tryEmit never fails or suspends, a late collector still
     * gets the latest event, and bursts collapse into the newest one.
     */
    val refreshEvents = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
    val changedEvents = MutableSharedFlow<Unit>(1, 0, BufferOverflow.DROP_OLDEST)
    
    fun loadChangedTaskIds(): ChangedTaskIds {
        // Any parse error yields null; failures other than cancellation are reported before
        // falling back.
        val taskIds = runCatching {
            Gson().fromJson(
                prefs.getString(StringDecoder.decode(-292314154462159L), StringDecoder.decode(-292404348775375L)),
                ChangedTaskIds::class.java
            )
        }.onFailure {
            if (it !is CancellationException) {
                CrashReporter.getInstance().recordException(it)
                it.printStackTrace()
            }
        }.getOrNull()
        // fromJson can also return null without throwing, for example when the stored string is
        // null, so both cases end in an empty list.
        if (taskIds == null) {
            return ChangedTaskIds(emptyList())
        }
        return taskIds
    }

    fun clearChangedTaskIds() {
        saveChangedTaskIds(ChangedTaskIds(emptyList()))
        // Emitted after saving, so observers that reload the ids see the cleared list.
        changedEvents.tryEmit(Unit)
    }

    private fun saveChangedTaskIds(ids: ChangedTaskIds) {
        prefs.edit {
            putString(PrefsKeyHelper.editorKey(-292434413546447L, this, -292464478317519L), Gson().toJson(ids))
        }
    }

    // Emits after the initial delay and then once per period (milliseconds).
    private fun tickerFlow(initialDelay: Long, period: Long): Flow<Unit> = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
    
    fun startUpdater() {
        updaterJob?.cancel()
        updaterJob = scope.launch {
            // An initial delay of 0 makes the first refresh fire at once; 1,800,000 ms is 30
            // minutes between later ones.
            tickerFlow(0L, 1800000L).collectAndTrace {
                refreshEvents.tryEmit(Unit)
            }
        }
    }
    
    /**
     * Uses blocking execute() calls, so callers must run it off the main thread. onResult is
     * called only for group or member-request tasks whose data list has a first entry.
     */
    fun syncTasks(trackChanges: Boolean, onResult: (OtherUI) -> Unit) {
        // A null body gives an empty list, and the final loop then deletes every stored result.
        val resultTasks = api.getTasks().execute().body()?.map {
            Task(
                it.id,
                it.name ?: StringDecoder.decode(-171075817630671L),
                it.creator.creatorOrDefault(),
                it.startTime.timeOrNow(),
                it.stopTime ?: it.startTime.timeOrNow(),
                it.status ?: StringDecoder.decode(-171080112597967L),
                it.type ?: TaskType.CANVASSING_TASK,
                true
            )
        } ?: emptyList()
        
        resultTasks.forEach {
            // Tasks whose detail request returns no body are skipped here but kept by the final
            // pruning loop, since their ids are still in resultTasks.
            val taskData = api.getTask(it.id.toInt()).execute().body()?.run {
                FullTask(
                    id, type ?: TaskType.CANVASSING_TASK, name ?: StringDecoder.decode(-171127357238223L),
                    startTime.timeOrNow(),
                    stopTime ?: startTime.timeOrNow(),
                    creator.creatorOrDefault(), status ?: StringDecoder.decode(-171131652205519L),
                    priority ?: StringDecoder.decode(-171135947172815L),
                    description ?: StringDecoder.decode(-171140242140111L), resultPercent, comments, results, resultFiles,
                    locations?.map { it.id },
                    workplaces?.map { it.id },
                    geoPointCategories?.map { it.id },
                    configurableApartmentFields, configurableVoterFields,
                    apartmentColumns, if (type == TaskType.CALL_TASK) columns else memberColumns, files, links,
                    canvassingType, introductorySpeech, oneQuestionPerPage ?: false, this.columns, member, voiceOverIp ?: false
                )
            }
            if (taskData != null) {
                val existingResult = database.getResultDao().getById(taskData.id)
                if (existingResult == null) {
                    database.getResultDao().insert(it)
                }
                else {
                    // Carries over the stored isNew flag so a refresh does not reset what the user
                    // has already seen.
                    it.isNew = existingResult.isNew
                    database.getResultDao().update(it)
                }
                taskData.id = it.id
                val oldTask = database.getColumnDao().getTaskById(taskData.id)
                val oldComments = oldTask?.comments
                // Comments whose id is absent from the stored task are marked new; known ones keep
                // their previous flag.
                taskData.comments?.forEach { comment ->
                    val oldComment = oldComments?.firstOrNull { it.id == comment.id }
                    if (oldComment != null) {
                        comment.isNew = oldComment.isNew
                    }
                    else {
                        comment.isNew = true
                    }
                }
                // Only additions count: old apartmentColumns [A, B] and new [A, B, C] give [C], so
                // hasChanges is true, while new [A] gives an empty difference and no change.
                if (trackChanges && oldTask != null && taskData.type != TaskType.GROUP_TASK && taskData.type != TaskType.MEMBER_REQUEST) {
                    val hasChanges = listOf(
                        (taskData.apartmentColumns ?: emptyList()).minus(oldTask.apartmentColumns?.toSet() ?: emptySet()).isNotEmpty(),
                        (taskData.memberColumns ?: emptyList()).minus(oldTask.memberColumns?.toSet() ?: emptySet()).isNotEmpty(),
                        (taskData.columns ?: emptyList()).minus(oldTask.columns?.toSet() ?: emptySet()).isNotEmpty()
                    ).any { it }
                    // The contains check keeps each id in the saved list at most once.
                    if (hasChanges && !loadChangedTaskIds().ids.contains(taskData.id)) {
                        saveChangedTaskIds(ChangedTaskIds(loadChangedTaskIds().ids.plus(taskData.id).toList()))
                        changedEvents.tryEmit(Unit)
                    }
                }
                // Written only after the comparison, because the comparison needs the previously
                // stored task.
                database.getColumnDao().insertTask(taskData)

                if (taskData.type == TaskType.GROUP_TASK || taskData.type == TaskType.MEMBER_REQUEST) {
                    // Only the first entry of the returned list is stored and reported.
                    api.getTaskDataList(taskData.id).execute().body()?.getOrNull(0)?.run {
                        database.getRequestDao().apply {
                            updateOther(this@run.toOther())
                            insertPoll(this@run.toOtherPoll(taskData.id))
                        }
                        onResult(toOtherUI(this@run.toOther(), this@run.toOtherPoll(taskData.id)))
                    }
                }
            }
        }
        // Prunes results and column data whose ids did not come back from the server in this sync.
        database.getResultDao().getAll().forEach {
            if (resultTasks.firstOrNull { v -> v.id == it.id } == null) {
                database.getResultDao().delete(it)
                database.getColumnDao().deleteById(it.id)
            }
        }
    }
}
