/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that branch
 * expects, so a mismatched pairing fails with ClassCastException or NullPointerException only when
 * run executes. Most branches hand their operands straight to a single call on the target. Kind 5
 * looks up a voter by the incoming changes' localId. It merges into the voter's stored changes
 * when there are any and inserts the incoming changes otherwise. Either way it may first log a
 * ChangesHistory entry.
 */
package androidx.room

import android.view.Surface
import android.view.View
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import catalog.ItemCatalog
import com.google.android.exoplayer2.ExoPlaybackException
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.scheduler.presentation.todolist.view.TodoListFragment
import com.quadatro.orgovik.features.votercard.presentation.view.CameraFragment
import com.quadatro.orgovik.workers.UploadWorker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import events.PlayerEventBus
import app.sorting.MessageQueue
import com.google.android.exoplayer2.PlayerMessage
import app.analytics.functions.PlayerSink
import strings.StringDecoder
import app.dispatch.VideoSurfaceOwner
import views.ViewUtils
import java.util.Date
import kotlin.reflect.full.memberProperties

/**
 * Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are
 * its operands.
 */
class DeferredAction(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind outside 0 to 8 falls to the playback quality branch.
        when (kind) {

            0 -> {
                val owner = target as p
                val query = argument as String
                owner.q.a(query, ArrayList<Any?>(0))
            }

            1 -> {
                val sink = target!! as PlayerSink
                val event = argument!! as PlayerMessage

                try {
                    sink.handle(event)
                } catch (exoPlaybackException: ExoPlaybackException) {
                    // ExoPlaybackException is rewrapped as an unchecked RuntimeException, so it
                    // propagates out of run to whatever thread executes this runnable.
                    throw RuntimeException(exoPlaybackException)
                }
            }

            2 -> {
                val builder = target!! as ItemCatalog.CatalogBuilder
                val out = argument!! as ItemCatalog
                builder.accept(out)
            }

            3 -> {
                val envelope = target!! as MessageQueue.MessageEnvelope
                val handler = argument!! as MessageQueue.MessageHandler
                // A cancelled envelope is dropped silently and its handler is never called.
                if (!envelope.canceled) handler.deliver(envelope.message)
            }

            4 -> {
                val holder = target!! as VideoSurfaceOwner.SessionHolder
                val surface = argument!! as Surface
                holder.owner.setSurface(surface)
            }

            5 -> {
                val repository = target!! as DataRepository
                val changes = argument!! as VoterChanges

                val voterByCode =
                    repository.database.voterDao().getVoterByCode(changes.localId) ?: return

                val oldValue =
                    voterByCode.changes?.also { changesInTable ->
                        val voterDao = repository.database.voterDao()
                        // The history entry and the update both use the merged record, not the raw
                        // incoming changes.
                        val merged = changesInTable.plus(changes) as VoterChanges
                        val tracker = repository.changesHistoryTracker
                        val propertyValue = try {
                            // The property is found by name through reflection. If no property
                            // matches, firstOrNull yields null and the elvis fallback below
                            // applies; if the getter throws, the catch value is used instead.
                            VoterChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1127157012556751L) }
                                ?.getter?.call(merged)?.toString()
                        } catch (e: Exception) {
                            StringDecoder.decode(-1127191372295119L)
                        } ?: StringDecoder.decode(-1127204257197007L)
                        // Unlike propertyValue, this has no fallback: a missing property, a null
                        // value or a thrown exception all give null.
                        val requiredPropertyValue = try {
                            VoterChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1127217142098895L) }
                                ?.getter?.call(merged)?.toString()
                        } catch (e: Exception) {
                            null
                        }
                        // The history entry is only written when the required value could be read
                        if (requiredPropertyValue != null) {
                            val history = ChangesHistory(
                                requiredPropertyValue,
                                propertyValue,
                                ChangesHistoryType.asHistoryType(merged),
                                tracker.serializeChanges(merged),
                                System.currentTimeMillis(),
                                null,
                                tracker.buildChangeRequest(merged, ChangesHistoryType.asHistoryType(merged))
                            )
                            // The history row is inserted before the voter change is updated, as
                            // two separate DAO calls.
                            tracker.database.changesHistoryDao().insert(history)
                        }
                        voterDao.updateVoterChange(merged)
                    }

                // This path mirrors the merge path but reads from the incoming changes and inserts
                // them as a new row.
                oldValue ?: run {
                    val voterDao = repository.database.voterDao()
                    val tracker = repository.changesHistoryTracker
                    val propertyValue = try {
                        VoterChanges::class.memberProperties
                            .firstOrNull { it.name == StringDecoder.decode(-1127230027000783L) }
                            ?.getter?.call(changes)?.toString()
                    } catch (e: Exception) {
                        StringDecoder.decode(-1127264386739151L)
                    } ?: StringDecoder.decode(-1127277271641039L)
                    val requiredPropertyValue = try {
                        VoterChanges::class.memberProperties
                            .firstOrNull { it.name == StringDecoder.decode(-1127290156542927L) }
                            ?.getter?.call(changes)?.toString()
                    } catch (e: Exception) {
                        null
                    }
                    if (requiredPropertyValue != null) {
                        val history = ChangesHistory(
                            requiredPropertyValue,
                            propertyValue,
                            ChangesHistoryType.asHistoryType(changes),
                            tracker.serializeChanges(changes),
                            System.currentTimeMillis(),
                            null,
                            tracker.buildChangeRequest(changes, ChangesHistoryType.asHistoryType(changes))
                        )
                        tracker.database.changesHistoryDao().insert(history)
                    }
                    voterDao.insertVoterChange(changes)
                }
            }

            6 -> {
                val fragment = target!! as TodoListFragment
                val dateSelected =
                    fragment.view?.findViewById<TextSwitcher>(R.id.tvMonth)
                // If the fragment's view is gone, the safe call skips setText, so argument is
                // neither unwrapped nor formatted.
                dateSelected?.setText(fragment.monthFormat.format(argument!! as Date))
            }

            7 -> {
                val fragment = target!! as CameraFragment
                val action = argument!! as Function0<*>
                // animateLayout receives null when the view is absent. The requireView call below
                // throws IllegalStateException in that case.
                ViewUtils.animateLayout(
                    fragment.view?.findViewById<ConstraintLayout>(R.id.constraintLayout), null
                )

                // The fade overlay is hidden before the caller's action runs. The fragment is
                // dismissed only after that action returns, so an exception from the action leaves
                // it shown.
                fragment.requireView().findViewById<View>(R.id.fadeView)!!.visibility = View.GONE

                action.invoke()
                fragment.dismiss()
            }

            8 -> {
                // Both operands are passed through unchanged to UploadWorker.handleUploads.
                UploadWorker.handleUploads(target!! as UploadWorker, argument!! as List<*>)
            }

            else -> {
                with(
                    target!! as PlayerEventBus
                ) {
                    // Qualified so that argument reads this runnable's operand even inside the
                    // receiver scope.
                    val quality = this@DeferredAction.argument!! as PlaybackQuality

                    // Each registered listener receives the same player instance and quality, in
                    // the order getListeners returns them.
                    for (listener in player.getListeners()) {
                        listener.onPlaybackQualityChange(player.getInstance(), quality)
                    }
                }
            }
        }
    }
}
