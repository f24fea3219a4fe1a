/*
 * RxJava mapping function that turns each downloaded task row into a survey subject while tracking
 * sync progress. For each task it drops the task's location from the pending map and derives how
 * many locations are done. It publishes that count and fraction and posts a HUD update. It then
 * builds the subject by row type and records the new poll id in the matching list. The maps, refs
 * and lists belong to the caller and are changed here, so one instance counts progress across the
 * whole stream.
 */
package com.quadatro.orgovik.workers

import android.os.Handler
import com.kaopiz.kprogresshud.KProgressHUD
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
import app.dispatch.DispatchRunnable
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import io.reactivex.functions.Function

class TaskDtoToSubjectMapper(
    val pendingLocations: ConcurrentHashMap<Long, TaskDataDto>,
    val progressRef: Ref.ObjectRef<SyncWorker.Progress?>,
    val total: Ref.LongRef,
    val worker: SyncWorker,
    val handler: Handler,
    val surveyId: Long,
    val updateRef: Ref.ObjectRef<KProgressHUD?>,
    val flatIds: MutableList<Long?>,
    val voterIds: MutableList<Long?>,
    val otherIds: MutableList<Long?>,
    val locationIds: MutableList<Long?>
) : Function<TaskDataDto, BaseSurveySubject>  {
    @Throws(Exception::class)
    override fun apply(task: TaskDataDto): BaseSurveySubject {
        // A null location id removes key 0. A location that was already removed leaves the size
        // unchanged, so repeated rows don't advance progress.
        pendingLocations.remove(task.locationId ?: 0L)
        progressRef.element?.let {
            it.extra = total.element - pendingLocations.size
        }
        // The fraction is done over total; a total of 10 with 4 still pending gives 0.6.
        worker.syncStateRepository.setProgress((total.element - pendingLocations.size).toFloat() / total.element)
        // The HUD update runs on the handler's thread, not on the mapping thread.
        handler.post(DispatchRunnable(updateRef, progressRef, 7))
        // Each branch converts the row to its model and to a poll for this survey, adds the poll
        // id to its list and joins the two into a subject. An unknown row type throws, which ends
        // the Rx stream with an error.
        return when (task.row_type) {
            StringDecoder.decode(-2108548449758159L) -> {
                val voter = task.toVoterWithDefaults()
                val poll = task.toVoterPoll(surveyId)
                voterIds.add(poll.id)
                voter.toVoterSubject(poll)
            }
            StringDecoder.decode(-2108526974921679L) -> {
                val flat = task.toFlat()
                val poll = task.toFlatPoll(surveyId)
                flatIds.add(poll.id)
                flat.toFlatSubject(poll)
            }
            StringDecoder.decode(-2108488320216015L) -> {
                val node = task.toLocationNode()
                val poll = task.toLocationNodePoll(surveyId)
                locationIds.add(poll.id)
                node.toLocationNodeSubject(poll)
            }
            StringDecoder.decode(-2108462550412239L) -> {
                val other = task.toOther()
                val poll = task.toOtherPoll(surveyId)
                otherIds.add(poll.id)
                other.toOtherSubject(poll)
            }
            else -> throw Exception(StringDecoder.decode(-2108578514529231L))
        }
    }
}
