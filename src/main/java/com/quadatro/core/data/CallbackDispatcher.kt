/*
 * Implements several RxJava, ExoPlayer and PopupMenu callback interfaces in one class. The target
 * object and caseIndex passed to the constructor decide which branch each callback method takes.
 * Every branch casts target, and usually value, to the type it expects, so a dispatcher works only
 * when its caseIndex and target match the interface it is invoked through. Most branches hand the
 * incoming value to a fragment, view model, repository or subject. In apply, case 2 clears local
 * data after a token response. invoke and subscribe ignore caseIndex.
 */
package com.quadatro.core.data

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import appcontext.AppContextHolder
import com.quadatro.core.data.mapper.ModelMappers
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.feature_store.presentation.list.StoreMapListFragment
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeType
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.auth.LoginActivity
import com.quadatro.orgovik.features.locations.presentation.view.LocationsFragment
import com.quadatro.orgovik.features.polls.presentation.view.GeoPollFragment
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModel
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.data.ColumnsItem
import com.quadatro.orgovik.features.supporters.data.FilterItem
import com.quadatro.orgovik.features.supporters.data.FilterOperator
import com.quadatro.orgovik.features.supporters.data.SupporterRow
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.presentation.table.viewmodel.SupTableViewModel2
import com.quadatro.orgovik.features.territories.presentation.tree.viewmodel.TreeViewModel
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.SyncWorker
import calendar.EventDateStore
import io.reactivex.internal.functions.Functions
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlin.Pair
import strings.StringDecoder
import app.tree.TreeNode

// Shared callback implementation; caseIndex selects which behaviour runs for the given target.
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int
) : io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Function<Any, Any>,
    com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.EventListener>,
    PopupMenu.OnMenuItemClickListener,
    io.reactivex.CompletableOnSubscribe {

    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                // Value is ignored here; the emission only acts as a trigger for the stored
                // function.
                val fn = target as () -> Unit
                fn.invoke()
            }
            1 -> {
                val frag = target as StoreMapListFragment
                // A false value does nothing, and a non-Boolean value fails the cast with
                // ClassCastException.
                if (value as Boolean) {
                    frag.refresh()
                }
            }
            else -> {
                // Every index other than 0 and 1 lands here, so an unexpected caseIndex still
                // casts target to EventDateStore.
                val store = target as EventDateStore
                store.updates.onNext(Unit)
            }
        }
    }

    override fun apply(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val dto = value as TaskDataPartDto
                val counter = target as AtomicLong
                // A missing total resets the counter rather than keeping the previous count, e.g.
                // total_count null sets it to 0; the DTO itself is passed on unchanged.
                counter.set(dto.total_count ?: 0L)
                return dto
            }
            1 -> {
                val fn = target as (String) -> Unit
                // The callback gets a String copy, but the original CharSequence is what flows
                // downstream.
                fn.invoke((value as CharSequence).toString())
                return value
            }
            2 -> {
                val result = value as ResponceOAuthToken
                val activity = target as LoginActivity
                // Each read goes through the getString default and then the elvis default, so
                // neither compared value is ever null.
                val currentLogin = AppContextHolder.context
                    .getSharedPreferences(StringDecoder.decode(-1339229612731343L), 0)
                    .getString(StringDecoder.decode(-1339272562404303L), StringDecoder.decode(-1339311217109967L))
                    ?: StringDecoder.decode(-1339315512077263L)
                val previousLogin = AppContextHolder.context
                    .getSharedPreferences(StringDecoder.decode(-1339319807044559L), 0)
                    .getString(StringDecoder.decode(-1339392821488591L), StringDecoder.decode(-1339448656063439L))
                    ?: StringDecoder.decode(-1339452951030735L)
                // Local data is wiped when the two stored values differ and the new token is usable.
                if (currentLogin != previousLogin &&
                    result.access_token.isNotBlank() &&
                    result.refresh_token.isNotBlank()
                ) {
                    // Cancels all scheduled work on the work manager's background executor.
                    androidx.work.WorkManager.getInstance(activity).cancelAllWork()
                    // Table clearing is subscribed on the io scheduler, so it runs asynchronously
                    // and apply can return the token before the tables are empty.
                    val db = activity.database
                    io.reactivex.Observable.just(db).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe({ it.clearAllTables() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                    val uploadDir = FileUploadWorker.uploadDirPath()
                    val folder = File(uploadDir)
                    if (folder.isDirectory) {
                        // list() yields null when the path cannot be listed, and then nothing is
                        // deleted; only direct entries are removed, and File.delete removes only
                        // files and empty subdirectories.
                        folder.list()?.forEach { name ->
                            File("${FileUploadWorker.uploadDirPath()}${File.separator}$name").delete()
                        }
                    }
                    File(App.instance().getStoragePath() + File.separator + StringDecoder.decode(-1338606842473423L))
                        .deleteRecursively()
                    // commit writes the cleared preferences synchronously, so they are empty
                    // before the following steps run.
                    activity.applicationContext
                        .getSharedPreferences(StringDecoder.decode(-1338886015347663L), 0)
                        .edit().clear().commit()
                    activity.applicationContext
                        .getSharedPreferences(StringDecoder.decode(-1338933259987919L), 0)
                        .edit().clear().commit()
                    // The sync directory is removed together with everything beneath it.
                    val cacheRepoDir = File(SyncWorker.getDirectory())
                    if (cacheRepoDir.exists()) {
                        cacheRepoDir.deleteRecursively()
                    }
                    // This runs after the clears above: one stored string is read through the same
                    // default-then-elvis chain and written under another key with a synchronous
                    // commit.
                    val previousUrl = AppContextHolder.context
                        .getSharedPreferences(StringDecoder.decode(-1339457245998031L), 0)
                        .getString(StringDecoder.decode(-1339500195670991L), StringDecoder.decode(-1339538850376655L))
                        ?: StringDecoder.decode(-1339543145343951L)
                    AppContextHolder.context
                        .getSharedPreferences(StringDecoder.decode(-1339547440311247L), 0)
                        .edit().putString(StringDecoder.decode(-1339620454755279L), previousUrl).commit()
                }
                // The token response is returned unchanged whether or not the wipe ran.
                return result
            }
            3 -> {
                val point = value as GeoPointUI
                val fragment = target as GeoPollFragment
                // The point goes into the view model's selectedPoints subject and is also passed
                // downstream unchanged.
                fragment.viewModel.selectedPoints.onNext(point)
                return point
            }
            4 -> {
                val flat = value as FlatUI
                val vm = target as FlatPollViewModel
                // blockingFirst blocks the calling thread until updateFlat emits, returns that
                // first item, and rethrows any error it signals.
                return vm.updateFlat(flat, false).blockingFirst()
            }
            5 -> {
                val pair = value as Pair<*, *>
                val vm = target as SupTableViewModel2
                // Builds three filter entries for columns 0 to 2 of referentColumnNames, which
                // therefore needs at least three names. The first column's choices are a fixed
                // leading entry followed by the distinct non-empty first-cell texts in first-seen
                // order. For example, cells "A", "", null, "A", "B" give the leading entry, then
                // "A", "B". The second column has three fixed choices. The third keeps the
                // operator already stored for that column in the filter state, or EQUAL if there
                // is none.
                return listOf(
                    ColumnsItem(
                        ColumnState.referentColumnNames[0],
                        listOf(StringDecoder.decode(-1207228087856079L)) +
                            (pair.second as List<SupporterRow>)
                                .map { it.cells.getOrNull(0)?.text }
                                .filterNotNull()
                                .filter { it.length > 0 }
                                .distinctBy { it },
                        vm.filterText(pair.first as TableFilterState, 0)
                    ),
                    ColumnsItem(
                        ColumnState.referentColumnNames[1],
                        listOf(
                            StringDecoder.decode(-1208301829680079L),
                            StringDecoder.decode(-1208349074320335L),
                            StringDecoder.decode(-1208400613927887L)
                        ),
                        vm.filterText(pair.first as TableFilterState, 1)
                    ),
                    FilterItem(
                        ColumnState.referentColumnNames[2],
                        (pair.first as TableFilterState).state[ColumnState.referentColumnNames[2]]?.operator
                            ?: FilterOperator.EQUAL,
                        vm.filterText(pair.first as TableFilterState, 2)
                    )
                )
            }
            6 -> {
                val node = value as TreeNode
                val vm = target as TreeViewModel
                return TreeViewModel.processNode(vm, node)
            }
            else -> {
                val pair = value as Pair<*, *>
                val vm = target as VoterViewModel
                // Number.toLong accepts either Int or Long in the pair, e.g. an Int 7 becomes 7L.
                val voterId = (pair.component1() as Number).toLong()
                val changesId = (pair.component2() as Number).toLong()
                val flatRepo = vm.repository
                val pollId = vm.pollId
                // The changes object is built from the current poll state, then its voter and
                // change ids are overwritten with the pair's values; the repository's save result
                // is returned as is.
                val voterPoll = ModelMappers.toVoterPollChanges(vm.pollState())
                voterPoll.voterId = voterId
                voterPoll.id = changesId
                return flatRepo.saveVoterPollChanges(pollId, voterId, voterPoll)
            }
        }
    }

    override fun invoke(listener: com.google.android.exoplayer2.Player.EventListener) {
        // Reads the play-when-ready flag and playback state from the player held in target and
        // reports both to each listener.
        val playerListener = target as com.google.android.exoplayer2.Player
        listener.onPlayerStateChanged(
            playerListener.playWhenReady,
            playerListener.playbackState
        )
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (caseIndex) {
            1 -> {
                val fragment = target as DashboardFragment
                val title = item.title
                // A title matching none of the three strings pushes no time mode, yet the click is
                // still reported as handled by returning true.
                if (title == StringDecoder.decode(-1594170281487311L)) {
                    fragment.viewModel.timeModes.onNext(ChartTimeMode(ChartTimeType.DAYS))
                } else if (title == StringDecoder.decode(-1594204641225679L)) {
                    fragment.viewModel.timeModes.onNext(ChartTimeMode(ChartTimeType.WEEKS))
                } else if (title == StringDecoder.decode(-1594251885865935L)) {
                    fragment.viewModel.timeModes.onNext(ChartTimeMode(ChartTimeType.MOUNTHS))
                }
                true
            }
            else -> {
                val fragment = target as LocationsFragment
                LocationsFragment.onMenuItemClicked(fragment, item)
                // The item is handed to the fragment's static handler, and the click is then
                // reported as not consumed.
                false
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        // Completing or failing the emitter is left to the view model's static handler.
        val vm = target as VoterPollViewModel
        VoterPollViewModel.onCompletableSubscribe(vm, emitter)
    }
}
