/*
 * Bundles a target object, a second argument and an integer kind into a Runnable whose run() casts
 * both arguments to the types that kind expects and performs one action. The actions cover
 * forwarding decoder counters to listeners, storing a new voter with its change record, history
 * entry and polls, fading in a text view, scrolling a fragment's horizontal scroll view, replacing
 * the stored voters, storing a request and deleting a voter. Any other kind sends a player error
 * to a bus's listeners. The private DAO extensions at the end map the short names used in run()
 * onto VoterDao and RequestDao methods.
 */
package app.actions

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.animation.LinearInterpolator
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.data.model.surveySubjects.VoterPoll
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.presentation.view.FlowTaskFragmentUnscopped
import com.quadatro.orgovik.features.requests.FlowRequestsFragmentUnscopped
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.UploadWorker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import ag.PlayerEventBus
import app.dispatch.VideoSurfaceOwner
import app.uiactions.UiTaskRunnable
import strings.StringDecoder
import com.google.android.exoplayer2.decoder.DecoderCounters
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import app.analytics.functions.AudioEventDispatcher
import app.data.requests.RequestDao
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.db.VoterDao

/**
 * Both arguments are declared nullable, but every branch casts them with a plain `as` to a
 * non-null type. A null argument, or one that does not match the kind, therefore throws when run()
 * is called, not when the object is built.
 */
class ActionRunnable(val target: Any?, val secondary: Any?, val kind: Int) : Runnable {

    /**
     * The work runs on whichever thread calls run(). Nothing here switches threads, so the
     * database branches and the view branches each depend on the caller choosing a suitable
     * thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as AudioEventDispatcher
                listener.listener.onAudioEnabled(secondary as DecoderCounters)
            }
            1 -> {
                val holder = target as VideoSurfaceOwner.SessionHolder
                val session = secondary as DecoderCounters
                // Takes the session's lock once so its latest state is visible here
                synchronized(session) {}
                holder.listener.onSessionEvent(session)
            }
            2 -> {
                val repo = target as DataRepository
                val voter = secondary as Voter
                // Order matters here: the voter row is stored first, then the change record and
                // its history entry, then the polls.
                repo.database.voterDao().insertVoter(voter)
                val dao = repo.database.voterDao()
                // Builds the changes object from the voter's properties matching the constructor parameters
                val constructor = VoterChanges::class.primaryConstructor!!
                val voterProperties = Voter::class.memberProperties
                // Every constructor parameter must have a Voter property with the same name, or
                // the `!!` throws. For example, a parameter named id receives voter.id.
                val newVoterChanges = constructor.callBy(
                    constructor.parameters.map { parameter ->
                        parameter to voterProperties.find { it.name == parameter.name }!!.getter.call(voter)
                    }.toMap()
                )
                newVoterChanges.markAllProperties()
                val trackerRepo = repo.changesHistoryTracker
                // A property that is not found, or a getter that returns null, gives null here and
                // falls back to the default on the next line. A getter that throws gives a
                // different fixed value instead.
                val optionalValue = try {
                    VoterChanges::class.memberProperties
                        .find { it.name == StringDecoder.decode(-1128466977582031L) }
                        ?.getter?.call(newVoterChanges)?.toString()
                } catch (e: Exception) {
                    StringDecoder.decode(-1128501337320399L)
                }
                val historyValue = optionalValue ?: StringDecoder.decode(-1128514222222287L)
                // Unlike the lookup above, any failure or null result here only means that no
                // history row is written.
                val requiredValue = try {
                    VoterChanges::class.memberProperties
                        .find { it.name == StringDecoder.decode(-1128527107124175L) }
                        ?.getter?.call(newVoterChanges)?.toString()
                } catch (e: Exception) {
                    null
                }
                if (requiredValue != null) {
                    // The row stores the current time in epoch milliseconds. The history type is
                    // computed twice from the same change object, once for the row and once for
                    // the change request.
                    trackerRepo.database.changesHistoryDao().insert(
                        ChangesHistory(
                            requiredValue,
                            historyValue,
                            ChangesHistoryType.asHistoryType(newVoterChanges),
                            trackerRepo.serializeChanges(newVoterChanges),
                            System.currentTimeMillis(),
                            null,
                            trackerRepo.buildChangeRequest(
                                newVoterChanges, ChangesHistoryType.asHistoryType(newVoterChanges)
                            )
                        )
                    )
                }
                // The change record is saved whether or not the history row was written.
                dao.insertVoterChange(newVoterChanges)
                // One poll is added for each stored task, each with id 0L and an empty list. With
                // three tasks, the voter gets three polls, and with no tasks it gets none.
                val tasks = repo.database.taskDao().getAll()
                for (task in tasks) {
                    repo.database.voterDao().addVoterPoll(
                        VoterPoll(0L, voter.id, task.id, emptyList(), 1, null, null, null, null, null, null)
                    )
                }
            }
            3 -> {
                val tv = target as TextView
                with(tv) {
                    text = secondary as String
                    // The view is made transparent before it is shown, so it fades from 0 to 1
                    // linearly over 150 ms. UiTaskRunnable(tv, 8) runs once the fade ends.
                    alpha = 0f
                    show2()
                    animate().setInterpolator(LinearInterpolator()).setDuration(150L).alpha(1f).withEndAction(UiTaskRunnable(tv, 8)).start()
                }
            }
            4 -> {
                // The fragment's view may be null, for example before it is created, in which case
                // nothing scrolls. After the first cast, secondary is smart-cast, so y is read
                // from the same LinearLayout.
                val root = (target as FlowTaskFragmentUnscopped).view?.findViewById<HorizontalScrollView>(R.id.hsv)
                root?.smoothScrollTo((secondary as LinearLayout).x.toInt(), secondary.y.toInt())
            }
            5 -> {
                // Same behaviour as the kind above, but for the requests fragment's scroll view.
                val root = (target as FlowRequestsFragmentUnscopped).view?.findViewById<HorizontalScrollView>(R.id.hsv)
                root?.smoothScrollTo((secondary as LinearLayout).x.toInt(), secondary.y.toInt())
            }
            6 -> {
                val worker = target as SyncWorker
                val voters = secondary as List<Voter>
                // Deleting every stored voter and then inserting the list replaces the table's
                // contents. An empty list leaves the table empty.
                worker.database.syncDao().deleteAll()
                worker.database.syncDao().insertAll(voters)
            }
            7 -> {
                val worker = target as UploadWorker
                val request = secondary as Request
                worker.database.requestDao().insertRequest(request)
                worker.database.requestDao().removeByLocalId(request.localId)
            }
            8 -> {
                val worker = target as UploadWorker
                val voter = secondary as Voter
                // Both the voter row and its change rows are removed by this single id.
                worker.database.voterDao().deleteVoters(listOf(voter.id))
                worker.database.voterDao().deleteVoterChanges(listOf(voter.id))
            }
            else -> {
                // Every kind outside 0 to 8 ends here, including negative values. Each listener
                // receives the bus instance together with the error, in the order bus.listeners
                // yields them.
                val bus = target as PlayerEventBus
                val errorKind = secondary as PlayerError
                for (listener in bus.listeners) {
                    listener.onError(bus.instance, errorKind)
                }
            }
        }
    }
}

/** The synced voters: the voters table itself. */
private fun AppDatabase.syncDao(): VoterDao = voterDao()

/**
 * Loads every voter id and then deletes those rows. On an empty table, an empty id list is passed.
 */
private fun VoterDao.deleteAll() = deleteVotersByIds(getAllVoterIds())

/**
 * Spreads the list into the vararg upsert, so an empty list upserts nothing.
 */
private fun VoterDao.insertAll(voters: List<Voter>) = upsertVoters(*voters.toTypedArray())

private fun RequestDao.insertRequest(request: Request) = insertRequests(request)

/** Removes the request rows stored under the local id (a UUID). */
private fun RequestDao.removeByLocalId(localId: String) = deleteByUuid(localId)

private fun VoterDao.deleteVoters(ids: List<Long>) = deleteVotersByIds(ids)

private fun VoterDao.deleteVoterChanges(ids: List<Long>) = deleteVoterChangesByIds(ids)
