package interactors

import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.OtherUI
import com.quadatro.orgovik.features.polls.data.PollDataStore
import survey.withOtherPoll

/** The "other" polls (group and member-request tasks) in the local database of [pollDataStore]. */
open class OtherPollInteractor(val pollDataStore: PollDataStore) {

    /** Where the polls are stored (the upload task runs its transaction there). */
    val repository: PollDataStore
        get() = pollDataStore

    /** The same store, as the step handlers read it. */
    val pollsData: PollDataStore
        get() = pollDataStore

    /** The subject of [poll] with the poll's answers, in [task]. */
    fun toOtherUI(poll: OtherPollExt, task: FullTask): OtherUI {
        val otherPoll = poll.otherPoll
        val other = pollDataStore.database.getOtherPollDao().getOtherById(otherPoll.otherId).other
        return (other withOtherPoll otherPoll).also { it.taskId = task.id }
    }
}

/** The exit poll's name for the interactor that sends its poll (auth's ViewModelFactory takes it). */
typealias ExitPollInteractor = OtherPollInteractor

/** The step handlers' name for the interactor. */
typealias PollInteractor = OtherPollInteractor
