/*
 * Runs one of several actions chosen by an integer opcode, using a target and a value captured as
 * untyped objects when the runnable is built. run casts both to the types its branch expects, so
 * an opcode paired with the wrong objects fails with a ClassCastException at run time. The
 * branches cover these jobs: attach decoder counters to a video surface, reset the login screen,
 * merge poll changes into the database with a history entry, save polls, and show a snackbar.
 * Others clean up request steps, update a progress HUD, fan out player events and set a WebView's
 * playback rate. The instance keeps no mutable state of its own; each run only reads what was
 * captured.
 */
package app.dispatch

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.kaopiz.kprogresshud.KProgressHUD
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.orgovik.system.extensions.SneakType
import com.quadatro.core.system.extensions.showSneaker
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.polls.data.PollDataStore
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.presentation.card.view.CardClickListener
import com.quadatro.orgovik.system.AudioRecorder
import com.quadatro.orgovik.workers.SyncWorker
import com.quadatro.orgovik.workers.UploadWorker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import android.webkit.WebView
import com.test.viewtracker.api.Tracker
import com.test.viewtracker.internal.model.NonFatalException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import events.PlayerEventBus
import crash.CrashReporter
import strings.StringDecoder
import app.data.requests.RequestStepDao
import com.quadatro.core.data.db.GeoPointPollDao
import com.google.android.exoplayer2.decoder.DecoderCounters

/**
 * Runnable that performs one of several actions, chosen by [opcode],
 * on the captured [target] and [value].
 */
class DispatchRunnable(
    val target: Any,
    val value: Any?,
    val opcode: Int,
) : Runnable {
    /**
     * The roles of target and value differ by branch: in branch 3 the target is the poll list and
     * the value the repository, the reverse of the owner/argument order most branches use.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val holder = target as VideoSurfaceOwner.SessionHolder
                holder.videoSurface.attach(value as DecoderCounters)
            }
            1 -> {
                val activity = target as LoginActivity
                val ref = value as FragmentActivity
                activity.showSneaker(StringDecoder.decode(-1965264045796303L), StringDecoder.decode(-1965367125011407L), duration = 2000, sneakType = SneakType.ATTENTION)
                activity.resetToLoginCard()
                // The hosting activity is closed only when it is not itself the login screen, so
                // the login screen stays open after being reset to its card.
                if (ref !is LoginActivity) {
                    ref.finish()
                }
            }
            2 -> {
                val dataStore = target as PollDataStore
                val changes = value as OtherPollChanges
                val existing = dataStore.database.otherPollDao().getPollByIds(changes.taskId, changes.otherId)
                // If no stored poll matches the task and other ids, the incoming changes are
                // dropped and nothing is written.
                if (existing != null) {
                    val local = existing.changes
                    // A stored poll without changes takes the else path, where the incoming object
                    // is inserted as a whole instead of being merged.
                    if (local != null) {
                        val dao = dataStore.database.otherPollDao()
                        // Overwrite stored values with the incoming ones, keeping stored values where the incoming are null
                        val itr = OtherPollChanges::class.memberProperties.iterator()
                        while (itr.hasNext()) {
                            val property = itr.next()
                            // Read-only properties are skipped, as is the one property whose name
                            // matches the decoded string, so that property always keeps its stored
                            // value.
                            if (property !is KMutableProperty1 || property.name == StringDecoder.decode(-1384627417050063L)) continue
                            // Setters are called on the stored object, so it is changed in place.
                            // For example, an incoming null over a stored "a" keeps "a", while an
                            // incoming "b" replaces it; the object is then written back by
                            // updatePollChanges.
                            property.setter.call(local, property.getter.call(changes) ?: property.getter.call(local))
                        }
                        val tracker = dataStore.changesTracker
                        // Reads one property reflectively as text. A throwing getter yields one
                        // fallback string, and a missing or null property yields another.
                        val propertyValue = try {
                            OtherPollChanges::class.memberProperties.firstOrNull { it.name == StringDecoder.decode(-1384640301951951L) }?.getter?.call(local)?.toString()
                        } catch (e: Exception) { StringDecoder.decode(-1384674661690319L) } ?: StringDecoder.decode(-1384687546592207L)
                        // A key that is missing, null or whose getter throws skips the history row
                        // only; the merged changes are still saved below.
                        try {
                            OtherPollChanges::class.memberProperties.firstOrNull { it.name == StringDecoder.decode(-1384700431494095L) }?.getter?.call(local)?.toString()
                        } catch (e: Exception) { null }?.let { keyValue ->
                            val historyType = ChangesHistoryType.asHistoryType(local)
                            // The history row is built from the already merged object, so its
                            // serialized changes and change request reflect the merged state,
                            // stamped with the current time in milliseconds.
                            tracker.database.changesHistoryDao().insertHistory(
                                ChangesHistory(keyValue, propertyValue, historyType, tracker.serializeChanges(local), System.currentTimeMillis(), null, tracker.buildChangeRequest(local, historyType))
                            )
                        }
                        dao.updatePollChanges(local)
                    } else {
                        // Follows the merge path step for step but reads everything from the
                        // incoming changes and inserts rather than updates.
                        val dao = dataStore.database.otherPollDao()
                        val tracker = dataStore.changesTracker
                        val propertyValue = try {
                            OtherPollChanges::class.memberProperties.firstOrNull { it.name == StringDecoder.decode(-1384713316395983L) }?.getter?.call(changes)?.toString()
                        } catch (e: Exception) { StringDecoder.decode(-1384747676134351L) } ?: StringDecoder.decode(-1384760561036239L)
                        try {
                            OtherPollChanges::class.memberProperties.firstOrNull { it.name == StringDecoder.decode(-1384773445938127L) }?.getter?.call(changes)?.toString()
                        } catch (e: Exception) { null }?.let { keyValue ->
                            val historyType = ChangesHistoryType.asHistoryType(changes)
                            tracker.database.changesHistoryDao().insertHistory(
                                ChangesHistory(keyValue, propertyValue, historyType, tracker.serializeChanges(changes), System.currentTimeMillis(), null, tracker.buildChangeRequest(changes, historyType))
                            )
                        }
                        dao.insertPollChanges(changes)
                    }
                }
            }
            3 -> {
                val polls = target as List<GeoPointPoll>
                val repository = value as GeoPointRepository
                // Polls are written one at a time in list order; an empty list writes nothing.
                polls.forEach { poll -> repository.database.geoPointPollDao().upsertPoll(poll) }
            }
            4 -> AudioRecorderMixingCallback.notifyFinished(
                target as AudioRecorderMixingCallback,
                value as Function0<*>
            )
            5 -> {
                val tag = target as View
                val view = value as Context
                // Snackbar.make throws when it finds no suitable parent for the view, so failures
                // are reported to the crash reporter instead of crashing.
                try {
                    val sb = Snackbar.make(tag, StringDecoder.decode(-2026755092573135L), Snackbar.LENGTH_INDEFINITE)
                    // The indefinite snackbar stays until dismissed or until its action runs the
                    // card click listener with this context and 10.
                    sb.setAction(StringDecoder.decode(-2026991315774415L), CardClickListener(view, 10))
                    sb.show()
                } catch (e: Exception) { CrashReporter.getInstance().recordException(e) }
            }
            6 -> {
                val workerInstance = target as SyncWorker
                val ids = value as Set<String>
                // Steps matching the ids are deleted first, then, through purgeByIds, the steps of
                // requests with those ids; the set is converted to an array twice for the vararg
                // spreads.
                workerInstance.database.requestStepDao().deleteByIds(*ids.toTypedArray())
                workerInstance.database.requestStepDao().purgeByIds(*ids.toTypedArray())
            }
            7 -> {
                val activityRef = target as Ref.ObjectRef<KProgressHUD?>
                val activityProgress = value as Ref.ObjectRef<SyncWorker.Progress?>
                try {
                    val activityHud = activityRef.element
                    // The HUD is touched only when it exists, is showing and progress is set; for
                    // example, a percent of 40 calls setProgress(40).
                    if (activityHud != null && activityHud.isShowing) {
                        val progress = activityProgress.element
                        if (progress != null) {
                            val dialogPercent = progress.percent
                            val dialogHud = activityRef.element
                            if (dialogHud != null) {
                                dialogHud.setProgress(dialogPercent)
                            }
                        }
                    }
                } catch (tr: Exception) {
                    tr.printStackTrace()
                    // A null exception message is replaced by a fallback string, and the full
                    // stack trace is sent as a non-fatal event.
                    Tracker.logEvent(NonFatalException(tr.message ?: StringDecoder.decode(-2107693751266255L), tr.stackTraceToString()))
                }
            }
            8 -> {
                val uploadWorkerInstance = target as UploadWorker
                // The list is passed on unchecked as List<*>; its element type is left to
                // recordChangeHistoryForPollTask.
                uploadWorkerInstance.recordChangeHistoryForPollTask(value as List<*>)
            }
            9 -> {
                val id = target as PlayerEventBus
                val videoSurface = value as String
                // Every registered listener receives the same player instance and video id in list
                // order; with no listeners nothing happens.
                id.listeners.forEach { l -> l.onVideoId(id.instance, videoSurface) }
            }
            10 -> {
                val id = target as PlayerEventBus
                // Same fan-out as the video-id branch, carrying a playback rate instead.
                val videoSurface = value as PlaybackRate
                id.listeners.forEach { l -> l.onPlaybackRateChange(id.instance, videoSurface) }
            }
            else -> {
                // Every opcode not matched above lands here, so an unknown opcode is treated as a
                // WebView rate change and must carry a WebView and a PlaybackRate.
                val webViewItem = target as WebView
                val id2 = value as PlaybackRate
                val sb2 = StringBuilder().append(StringDecoder.decode(-1103560462232527L))
                // Any constant not listed maps to 1.0. For example, RATE_1_5 yields the decoded
                // prefix followed by "1.5)" as the string passed to loadUrl.
                val rateNumber: Float = when (id2) {
                    PlaybackRate.RATE_0_25 -> 0.25f
                    PlaybackRate.RATE_0_5 -> 0.5f
                    PlaybackRate.RATE_1_5 -> 1.5f
                    PlaybackRate.RATE_2 -> 2.0f
                    else -> 1.0f
                }
                webViewItem.loadUrl(sb2.append(rateNumber).append(')').toString())
            }
        }
    }
}

/** The recorder's callback for a finished mix: it runs the recording's completion action. */
private class AudioRecorderMixingCallback {
    companion object {
        fun notifyFinished(callback: AudioRecorderMixingCallback, done: Function0<*>) {
            // Whatever the completion action returns is discarded.
            done.invoke()
        }
    }
}

/**
 * Only forwards to insertPoll, so what happens on an existing poll depends on how insertPoll
 * handles conflicts.
 */
private fun GeoPointPollDao.upsertPoll(poll: GeoPointPoll) = insertPoll(poll)

/** Removes the steps of the requests with these ids (after the steps with these ids). */
private fun RequestStepDao.purgeByIds(vararg ids: String) = deleteByRequestIds(*ids)
