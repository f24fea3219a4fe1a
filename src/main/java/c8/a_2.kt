package c8

import android.view.View
import androidx.room.util.StringUtil
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Flat
import com.quadatro.core.data.model.surveySubjects.FlatPoll
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Completable
import io.reactivex.Maybe
import mapping.SubjectMappers
import survey.withFlatPoll

/** Small shared helpers the DAOs, mappers and screens call by these short names. */
object a_2 {

    /** Appends count "?" placeholders, comma separated (Room's StringUtil.appendPlaceholders). */
    @JvmStatic
    fun d(builder: StringBuilder, count: Int) = StringUtil.appendPlaceholders(builder, count)

    /** A list of the one element. */
    @JvmStatic
    fun <T> m0(element: T): List<T> = listOf(element)

    /** A list of the elements, in order. */
    @JvmStatic
    fun <T> n0(vararg elements: T): List<T> = listOf(*elements)

    /** The completable, ended when [view] is detached. */
    @JvmStatic
    fun k(completable: Completable, view: View): Completable = completable.bindToLifecycle(view)

    /** The maybe, ended when [view] is detached. */
    @JvmStatic
    fun <T> n(maybe: Maybe<T>, view: View): Maybe<T> = maybe.bindToLifecycle(view)

    /** The voter with its poll of the task (mapping.SubjectMappers.voterWithPoll). */
    @JvmStatic
    fun e1(voter: Voter, poll: VoterPoll?): VoterUI = SubjectMappers.voterWithPoll(voter, poll)

    /** The flat with its poll of the task; without one, an unanswered row (poll and task ids 0). */
    @JvmStatic
    fun W0(flat: Flat, poll: FlatPoll?): FlatUI = poll?.let { flat withFlatPoll it } ?: FlatUI(
        id = flat.id,
        localId = flat.localId ?: "",
        pollId = 0L,
        taskId = 0L,
        createdBy = flat.createdBy,
        contactedBy = null,
        number = flat.number,
        houseId = flat.locationId,
        answers = emptyList()
    )
}
