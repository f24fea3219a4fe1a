/*
 * One class implements several RxJava, ExoPlayer and PopupMenu callback interfaces, and each
 * instance is bound to a target object and an integer kind that picks which branch of the called
 * method runs. The caller must pair each kind with a target and argument of the types that branch
 * expects, because every branch casts them unchecked and throws ClassCastException on a mismatch.
 * The branches save screen settings to shared preferences as Gson JSON, tint a sort button, map
 * task, location, poll and timeline data inside Rx chains, move media files while writing
 * change-history rows, and forward player events. The handler keeps no state of its own beyond
 * target and kind.
 */
package com.quadatro.core.data

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import com.google.gson.Gson
import com.quadatro.core.data.model.BaseSurveySubject
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Content
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.FullTaskChanges
import com.quadatro.core.data.model.FullTaskExt
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.OtherUI
import com.quadatro.core.data.model.Status
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.core.data.model.User
import com.quadatro.core.system.dialogs.DialogHelpers
import app.analytics.functions.PathUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.analitycs.domain.AnalyticsInteractor
import com.quadatro.orgovik.features.analitycs.domain.ChartTimeMode
import com.quadatro.orgovik.features.analitycs.presentation.dashboard.view.DashboardFragment
import com.quadatro.orgovik.features.content.data.ContentSortState
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.features.locations.domain.LocationsInteractor
import com.quadatro.orgovik.features.locations.presentation.viewmodel.LocationsViewModel
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.isColumnAvailable
import com.quadatro.orgovik.features.polls.presentation.viewmodel.BasePollViewModel
import com.quadatro.orgovik.features.polls.presentation.view.ColumnOrderComparator
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.OtherPollViewModel
import com.quadatro.orgovik.features.supporters.data.ColumnState
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.features.tasklist.data.SortType
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TimelineCell
import com.quadatro.orgovik.features.tasklist.presentation.view.TaskListFragment
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.system.AudioRecorder
import contentsort.ContentPresenter
import contentsort.NeutralComparator
import contentsort.PrimaryAscendingComparator
import contentsort.PrimaryDescendingComparator
import contentsort.SecondaryAscendingComparator
import contentsort.SecondaryDescendingComparator
import prefs.PreferenceKeys
import strings.StringDecoder
import tasktimeline.TaskStyles
import tasktimeline.TimelineBuilder
import timelinemodel.TimelineData
import updates.UpdateTrigger
import zippers.LocationZippers
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.full.memberProperties

/**
 * Shared callback implementation: each callback dispatches on [kind] to the handler for [target].
 */
class MultiActionHandler(val target: Any?, val kind: Int) :
    io.reactivex.functions.Function<Any?, Any?>, com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.EventListener>, PopupMenu.OnDismissListener, io.reactivex.functions.Function3<Any, Any, Any, Any>, io.reactivex.CompletableOnSubscribe, io.reactivex.functions.BiFunction<Any, Any, Any>,
    io.reactivex.functions.Consumer<Any?> {

    /** Saves the picker state of the owning screen when its menu is dismissed. */
    override fun onDismiss(p0: PopupMenu) {
        // Kind 2 saves the dashboard state and kind 4 saves the map state. Any other kind falls
        // through to the table branch, so a wrong kind shows up as a failed SupTableFragment cast.
        when (kind) {
            2 -> {
                val fr: DashboardFragment = target as DashboardFragment
                val viewModel = fr.viewModel
                val editor = viewModel.preferences.edit()
                // The key comes from PreferenceKeys.editorKey, given the editor and two numeric
                // arguments. When the chart time mode holds null, ChartTimeMode.default() is
                // serialized instead, so the stored JSON is never the literal null.
                val key = PreferenceKeys.editorKey(-1589342738246607L, editor, -1589398572821455L)
                val mode = viewModel.chartTimeMode.value
                editor.putString(key, Gson().toJson(mode ?: ChartTimeMode.default()))
                // SharedPreferences.Editor.apply updates the in-memory preferences at once and
                // writes to disk in the background.
                editor.apply()
                return
            }

            4 -> {
                val fr: MapFragment = target as MapFragment
                val viewModel = fr.viewModel
                val editor = viewModel.preferences.edit()
                val key = PreferenceKeys.editorKey(-1163900457774031L, editor, -1163956292348879L)
                // The marker state is serialized as it is, with no default fallback, unlike the
                // other two branches.
                editor.putString(key, Gson().toJson(viewModel.markerState))
                editor.apply()
                // The markers are redrawn only after the new state has been stored.
                fr.refreshMarkers()
                return
            }

            else -> {
                val fr: SupTableFragment = target as SupTableFragment
                val viewModel = fr.viewModel
                val editor = viewModel.preferences.edit()
                val key = PreferenceKeys.editorKey(-1205716259367887L, editor, -1205772093942735L)
                val state = viewModel.columnState.value
                // As in the dashboard branch, a null column state is replaced by
                // ColumnState.default() before it is serialized.
                editor.putString(key, Gson().toJson(state ?: ColumnState.default()))
                editor.apply()
                return
            }
        }
    }

    override fun accept(p0: Any?) {
        // Kind 0 feeds an update stream, kind 1 tints the sort button, and any other kind passes a
        // permission result to AudioRecorder.
        when (kind) {
            0 -> {
                val trigger = target as UpdateTrigger
                // The argument is only checked to be an Int or null. Its value does not affect the
                // Unit pushed next, and any other type throws before anything is emitted.
                p0 as Int?
                trigger.updates.onNext(Unit)
            }

            1 -> {
                // The argument is a Pair whose first element is the sort state. The button lives
                // in the view of the fragment two levels up, so if either parent or the view is
                // missing, nothing is tinted.
                val fr: TaskListFragment = target as TaskListFragment
                val pair = p0 as Pair<*, *>
                // A sort state equal to SortState.default() counts as no sorting, and the button
                // is left untinted.
                val isDefault = pair.first == SortState.default()
                if (!isDefault) {
                    val sortButton = fr.parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnSort)
                    if (sortButton != null) {
                        // SRC_ATOP paints the accent colour over the drawable's non-transparent
                        // pixels, so the icon shape stays the same.
                        sortButton.drawable.setColorFilter(
                            androidx.core.content.ContextCompat.getColor(sortButton.context, R.color.accent),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                } else {
                    val sortButton = fr.parentFragment?.parentFragment?.view?.findViewById<ImageView>(R.id.btnSort)
                    if (sortButton != null) {
                        // Passing null removes any tint set earlier, which restores the icon after
                        // the sort is reset.
                        sortButton.drawable.setColorFilter(null)
                    }
                }
            }

            else -> (target as AudioRecorder).onPermissionResult(p0 as Boolean)
        }
    }

    /**
     * Each kind maps one upstream value to what the next Rx step expects. Kinds 0 and 4 are used
     * only for their side effects and return Unit.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 marks a task's changes with a new status and records a history entry
                // before the changes are stored.
                val repository = target as DataRepository
                val ext = p0 as FullTaskExt
                // Only a task whose status equals one of three decoded values is touched. Any
                // other status returns Unit without writing anything.
                if (ext.task.status == StringDecoder.decode(-1124799075511247L)
                    || ext.task.status == StringDecoder.decode(-1124816255380431L)
                    || ext.task.status == StringDecoder.decode(-1124846320151503L)
                ) {
                    val changes = ext.changes
                    // Existing changes are updated in place with dao.update. Without them, a new
                    // FullTaskChanges is built from the task id and written with dao.insert.
                    if (changes != null) {
                        val dao = repository.database.fullTaskDao()
                        changes.status = Status(StringDecoder.decode(-1124876384922575L), null)
                        val tracker = repository.changesTracker
                        // The title is read through reflection from a property found by its
                        // decoded name. A getter exception gives this catch default, while a
                        // missing property or a null value gives null and falls to the default on
                        // the next line.
                        val titleValue = try {
                            FullTaskChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1124927924530127L) }
                                ?.getter?.call(changes)?.toString()
                        } catch (e: Exception) {
                            StringDecoder.decode(-1124962284268495L)
                        }
                        val historyTitle = titleValue ?: StringDecoder.decode(-1124975169170383L)
                        // The history key is read the same way. If it ends up null, whether from a
                        // missing property, a null value or an exception, no history row is
                        // written, but the changes are still saved.
                        val historyKey = try {
                            FullTaskChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1124988054072271L) }
                                ?.getter?.call(changes)?.toString()
                        } catch (e: Exception) {
                            null
                        }
                        if (historyKey != null) {
                            // The row holds the key, title, history type, subject, the current
                            // time in milliseconds, null, and the tracker's description of the
                            // changes.
                            val history = ChangesHistory(
                                historyKey,
                                historyTitle,
                                ChangesHistoryType.asHistoryType(changes),
                                tracker.getSubject(changes),
                                System.currentTimeMillis(),
                                null,
                                tracker.describeChanges(changes, ChangesHistoryType.asHistoryType(changes))
                            )
                            // The history row is inserted before the changes row is updated.
                            tracker.database.changesHistoryDao().insert(history)
                        }
                        dao.update(changes)
                    } else {
                        val dao = repository.database.fullTaskDao()
                        val task = ext.task
                        // The new changes object carries only the task id, and the status is set
                        // right after it is built.
                        val newChanges = FullTaskChanges(task.id, null, null)
                        newChanges.status = Status(StringDecoder.decode(-1125000938974159L), null)
                        val tracker = repository.changesTracker
                        val titleValue = try {
                            FullTaskChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1125052478581711L) }
                                ?.getter?.call(newChanges)?.toString()
                        } catch (e: Exception) {
                            StringDecoder.decode(-1125086838320079L)
                        }
                        val historyTitle = titleValue ?: StringDecoder.decode(-1125099723221967L)
                        val historyKey = try {
                            FullTaskChanges::class.memberProperties
                                .firstOrNull { it.name == StringDecoder.decode(-1125112608123855L) }
                                ?.getter?.call(newChanges)?.toString()
                        } catch (e: Exception) {
                            null
                        }
                        if (historyKey != null) {
                            val history = ChangesHistory(
                                historyKey,
                                historyTitle,
                                ChangesHistoryType.asHistoryType(newChanges),
                                tracker.getSubject(newChanges),
                                System.currentTimeMillis(),
                                null,
                                tracker.describeChanges(newChanges, ChangesHistoryType.asHistoryType(newChanges))
                            )
                            tracker.database.changesHistoryDao().insert(history)
                        }
                        dao.insert(newChanges)
                    }
                }
                // The result is Unit whether or not anything was written, so downstream steps only
                // learn that the step finished.
                Unit
            }

            1 -> {
                // Kind 1 records total_count in the shared AtomicLong, or 0 when it is null, and
                // passes the same dto on unchanged.
                val counter = target as AtomicLong
                val dto = p0 as TaskDataPartDto
                counter.set(dto.total_count ?: 0L)
                dto
            }

            2 -> {
                val analytics = target as AnalyticsInteractor
                val user = p0 as User
                // Kind 2 returns whatever loadLocations produces for the user's location ids.
                analytics.locationsRepository.loadLocations(user.locations)
            }

            3 -> {
                val interactor = target as LocationsInteractor
                val user = p0 as User
                val repository = interactor.repository
                val locations = user.locations
                // The lock on the repository covers only the creation of the local query, not
                // running it or the remote fetch.
                val localLocations = synchronized(repository) {
                    repository.locationDao.getByIds(locations)
                }
                // Single.zip waits for both the local and the remote result and combines them with
                // LocationZippers.MERGE. If either source fails, the zipped Single fails.
                io.reactivex.Single.zip(localLocations, interactor.repository.fetchLocations(user.locations), LocationZippers.MERGE)
            }

            4 -> {
                // Kind 4 hands the pair to the view model and returns Unit.
                LocationsViewModel.onLocationsLoaded(target as LocationsViewModel, p0 as Pair<*, *>)
                Unit
            }

            5 -> {
                val viewModel = target as OtherPollViewModel
                val pair = p0 as Pair<*, *>
                // Kind 5 stores the survey subject on the view model as a side effect and emits
                // only the OtherUI half of the pair.
                viewModel.surveySubject = pair.first as BaseSurveySubject
                pair.second as OtherUI
            }

            6 -> {
                val builder = target as TimelineBuilder
                val tasks = p0 as List<Task>
                // For an empty task list, both the earliest and latest tasks are null, so the
                // timeline runs from epoch 0 up to one day later.
                val earliest = tasks.minByOrNull { it.startTime }
                val start = builder.toCalendar(Date(earliest?.startTime ?: 0L))
                val latest = tasks.maxByOrNull { it.stopTime }
                val end = builder.toCalendar(Date(latest?.stopTime ?: 0L))
                // The end is pushed one day past the latest stop so that the stop day itself is
                // included. If the start falls on day 1 and the shifted end on day 4 at the same
                // time of day, the loop adds days 1, 2 and 3.
                end.add(Calendar.DATE, 1)
                // One entry per day from the first start up to the day after the last stop.
                val days = ArrayList<Calendar>()
                val day = start.clone() as Calendar
                // A do-while always adds the start day, so the day list is never empty, even when
                // the end is not after the start.
                do {
                    days.add(day.clone() as Calendar)
                    day.add(Calendar.DATE, 1)
                } while (day.before(end))
                val rows = ArrayList<List<TimelineCell>>()
                for (task in tasks) {
                    val taskStart = builder.toCalendar(Date(task.startTime))
                    val taskStop = builder.toCalendar(Date(task.stopTime))
                    rows.add(days.map { date ->
                        if (date.before(taskStop) && date.after(taskStart) || date == taskStart || date == taskStop) {
                            // The initials are the uppercase letters of the first name, so a first
                            // name with capitals A and M gives the text "<last name> AM.".
                            val initials = task.creator.name.first.filter { it.isUpperCase() }
                            val creator = "${task.creator.name.last} $initials."
                            TimelineCell(task.id, task.name, creator, TaskStyles.styleOf(task), true)
                        } else {
                            // An empty cell keeps the task id but uses two decoded strings and the
                            // three-argument constructor, so its remaining fields take their
                            // defaults.
                            TimelineCell(
                                task.id,
                                StringDecoder.decode(-1733082408741839L),
                                StringDecoder.decode(-1733086703709135L)
                            )
                        }
                    })
                }
                // The rows have one entry per task, and each row is exactly as long as the day
                // list, one cell per day.
                TimelineData(days, rows)
            }

            7 -> {
                val repository = target as GeoPointRepository
                val picture = p0 as GeoPoint.Picture
                // Kind 7 fetches the picture by its id and maps the response through a
                // DispatchingCallback built from the picture with kind 6.
                val single = repository.remoteApi.getGeoPicture(picture.id)
                single.map(DispatchingCallback(picture, 6))
            }

            8 -> {
                val interactor = target as TreeInterractor
                val user = p0 as User
                // Kind 8 returns the local DAO result for the user's location ids, without any
                // remote fetch.
                interactor.locationDao.getByIds(user.locations)
            }

            9 -> {
                // Kind 9 flattens the location lists and keeps the first location for each id. It
                // then keeps only locations whose type isUpperThanOrEqual the minimum type held in
                // target.
                val minType = target as Location.Type
                val lists = p0 as List<List<Location>>
                lists.flatten()
                    .distinctBy { it.id }
                    .filter { it.type.isUpperThanOrEqual(minType) }
            }

            else -> {
                // The other kinds take the first TOWN location and load the entries under it.
                // blockingGet waits on the calling thread, and without a town the result is an
                // empty list.
                val viewModel = target as VoterViewModel
                val locations = p0 as List<Location>
                var result: List<*> = emptyList<Any>()
                val town = locations.firstOrNull { it.type == Location.Type.TOWN }
                if (town != null) {
                    result = viewModel.loadByParent(town.id).blockingGet()
                }
                result
            }
        }
    }

    /** Moves the new and deleted media files to their target directories and records each move. */
    override fun subscribe(p0: io.reactivex.CompletableEmitter) {
        // Two passes follow, one for new files and one for deleted files. Each pass copies a file
        // to its target directory, writes a history row and only then deletes the source.
        val repository = target as MediaRepository
        val builder = StringBuilder()
        DialogHelpers.appendRoot(builder)
        val separator = File.separator
        // The source path is built from the root plus numeric path segments and is created if it
        // is absent, so the listing below normally finds a directory.
        r5.PathHelpers.appendSegments(builder, separator, -2002849304603599L, separator, -2002922319047631L, separator)
        val newFilesPath = PathUtils.joinPath(-2002943793884111L, builder, separator, -2002965268720591L)
        if (!r5.PathHelpers.exists(newFilesPath)) {
            PathUtils.createDirectory(newFilesPath)
        }
        // listFiles returns null when the path is not a readable directory, and in that case the
        // pass is skipped.
        val newFiles = File(newFilesPath).listFiles()
        if (newFiles != null) {
            for (file in newFiles) {
                if (file.exists()) {
                    val targetBuilder = StringBuilder()
                    DialogHelpers.appendRoot(targetBuilder)
                    val targetSeparator = File.separator
                    // The target directory is rebuilt for every file and created on first use.
                    r5.PathHelpers.appendSegments(targetBuilder, targetSeparator, -2002690390813647L, targetSeparator, -2002763405257679L, targetSeparator)
                    val targetPath = DialogHelpers.completePath(-2002784880094159L, targetBuilder)
                    if (!r5.PathHelpers.exists(targetPath)) {
                        PathUtils.createDirectory(targetPath)
                    }
                    val destination = StringBuilder().append(targetPath).append(File.separator).append(file.name).toString()
                    // copyTo with overwrite set to true replaces a file of the same name at the
                    // destination. If anything throws before the delete, the source file stays and
                    // is processed again on the next run.
                    file.copyTo(File(destination), true)
                    val tracker = repository.changesTracker
                    val type = ChangesHistoryType.FILE_TASK_MEDIA_NEW
                    val name = file.name
                    val title = StringDecoder.decode(-2007290300787663L)
                    val time = System.currentTimeMillis()
                    val description = tracker.describeFile(name, type)
                    // The file name serves as both the history key and the subject of the row.
                    val history = ChangesHistory(name, title, type, name, time, null, description)
                    tracker.database.changesHistoryDao().insert(history)
                    file.delete()
                }
            }
        }

        // The deleted-files pass repeats the same steps with its own directories and the
        // FILE_TASK_MEDIA_DELETED type.
        val deletedBuilder = StringBuilder()
        DialogHelpers.appendRoot(deletedBuilder)
        val deletedSeparator = File.separator
        r5.PathHelpers.appendSegments(deletedBuilder, deletedSeparator, -2003029693230031L, deletedSeparator, -2003102707674063L, deletedSeparator)
        val deletedFilesPath = PathUtils.joinPath(-2003124182510543L, deletedBuilder, deletedSeparator, -2003145657347023L)
        if (!r5.PathHelpers.exists(deletedFilesPath)) {
            PathUtils.createDirectory(deletedFilesPath)
        }
        val deletedFiles = File(deletedFilesPath).listFiles()
        if (deletedFiles != null) {
            for (file in deletedFiles) {
                if (file.exists()) {
                    val targetBuilder = StringBuilder()
                    DialogHelpers.appendRoot(targetBuilder)
                    val targetSeparator = File.separator
                    r5.PathHelpers.appendSegments(targetBuilder, targetSeparator, -2002514297154511L, targetSeparator, -2002587311598543L, targetSeparator)
                    val targetPath = DialogHelpers.completePath(-2002608786435023L, targetBuilder)
                    if (!r5.PathHelpers.exists(targetPath)) {
                        PathUtils.createDirectory(targetPath)
                    }
                    val destination = StringBuilder().append(targetPath).append(File.separator).append(file.name).toString()
                    file.copyTo(File(destination), true)
                    val tracker = repository.changesTracker
                    val type = ChangesHistoryType.FILE_TASK_MEDIA_DELETED
                    val name = file.name
                    val title = StringDecoder.decode(-2007367610198991L)
                    val time = System.currentTimeMillis()
                    val description = tracker.describeFile(name, type)
                    val history = ChangesHistory(name, title, type, name, time, null, description)
                    tracker.database.changesHistoryDao().insert(history)
                    file.delete()
                }
            }
        }

        // Completion is signalled only after both passes. An exception thrown inside subscribe
        // reaches the Completable as an error instead.
        p0.onComplete()
    }

    /**
     * Kind 0 treats target as PlaybackParameters. Any other kind treats it as an Int passed to
     * onPositionDiscontinuity.
     */
    override fun invoke(p0: com.google.android.exoplayer2.Player.EventListener) {
        when (kind) {
            0 -> p0.onPlaybackParametersChanged(target as com.google.android.exoplayer2.PlaybackParameters)
            else -> p0.onPositionDiscontinuity(target as Int)
        }
    }

    /** Sorts the content by both sort states and keeps the items matching the filter. */
    override fun apply(p0: Any, p1: Any, p2: Any): Any {
        // The presenter cast only checks the target's type, and target is not used again.
        target as ContentPresenter
        val sortStates = p0 as Pair<*, *>
        val filterData = p1 as FilterState
        val preparedContent = p2 as List<Content>
        // The comparator chain starts as neutral. Each ASC or DESC entry wraps the current
        // comparator with the column index, in the map's iteration order. For example, a primary
        // state of {2: ASC} and a secondary state of {0: DESC} give
        // SecondaryDescending(PrimaryAscending(Neutral, 2), 0).
        var comparator: Comparator<Content> = NeutralComparator<Content>()
        for ((key, value) in (sortStates.first as ContentSortState).state) {
            val index = key
            if (value != SortType.NONE) {
                when (value) {
                    SortType.ASC -> comparator = PrimaryAscendingComparator(comparator, index)
                    SortType.DESC -> comparator = PrimaryDescendingComparator(comparator, index)
                    else -> {}
                }
            }
        }
        for ((key, value) in (sortStates.second as ContentSortState).state) {
            val index = key
            if (value != SortType.NONE) {
                when (value) {
                    SortType.ASC -> comparator = SecondaryAscendingComparator(comparator, index)
                    SortType.DESC -> comparator = SecondaryDescendingComparator(comparator, index)
                    else -> {}
                }
            }
        }
        val result = ArrayList<Content>()
        // Sorting happens before filtering, and sortedWith returns a new list, so the prepared
        // content is left unchanged.
        for (content in preparedContent.sortedWith(comparator)) {
            val author = filterData.author
            // A null author, or one equal to the decoded value, means any author passes.
            val authorMatches = if (author != null && author != StringDecoder.decode(-1536025014234063L)) {
                if (!content.author.isBlank()) {
                    content.author == author
                } else {
                    // Without an author text, compare the creator's last and first name.
                    val parts = author.split(StringDecoder.decode(-1536072258874319L))
                    content.createdBy.name.last == parts.getOrNull(0) && content.createdBy.name.first == parts.getOrNull(1)
                }
            } else {
                true
            }
            var matches = false
            if (authorMatches) {
                val type = filterData.type
                // The type filter follows the same rule: null or the decoded value accepts every
                // type, and anything else must equal the content's type.
                if (type == null || type == StringDecoder.decode(-1536080848808911L) || content.type == type) {
                    matches = true
                }
            }
            if (matches) {
                result.add(content)
            }
        }
        return result
    }

    /** Builds the numbered list of visible apartment columns for the task. */
    override fun apply(p0: Any, p1: Any): Any {
        val viewModel = target as FlatPollViewModel
        val task = p0 as FullTask
        val ui = p1 as FlatUI
        // The first column whose name contains the decoded text decides whether the apartment
        // counts as answered. Without such a column, the lookup matches answers with a null id.
        val column = (task.apartmentColumns ?: emptyList()).firstOrNull {
            it.name.contains(StringDecoder.decode(-1401399264340943L))
        }
        val answer = ui.answers.firstOrNull { it.id == column?.id }
        val value = answer?.value
        val answered = !value.isNullOrBlank()
        viewModel.apartmentAnswered.setValue(answered)
        // Canvassing mode is only ever switched on here and never reset.
        if (task.canvassingType == StringDecoder.decode(-1401506638523343L)) {
            viewModel.canvassingModeEnabled = true
        }
        // Status columns, found by name or by the STATUS tag, are hidden unless
        // statusColumnsVisible is set. Hidden columns skip the availability check, so their
        // answers are kept.
        val visible = (task.apartmentColumns ?: emptyList()).filter { structure ->
            if (structure.name == StringDecoder.decode(-1401545293229007L) && !viewModel.statusColumnsVisible
                || structure.tag == ColumnStructure.Tags.STATUS && !viewModel.statusColumnsVisible
            ) {
                false
            } else {
                // ui.answers shrinks while the filter runs, so each later column is checked
                // against the answers left after the earlier removals.
                val available = isColumnAvailable(structure, ui.answers)
                if (!available) {
                    // Drop answers given to a column that is no longer available.
                    ui.answers = ui.answers.filter { it.id != structure.id }
                }
                available
            }
        }
        // Sorting and numbering are done on copies, so the task's own column list keeps its order
        // and numbers. Three visible columns are numbered 1, 2 and 3.
        val copies = visible.sortedWith(ColumnOrderComparator<ColumnStructure>()).map { it.copy() }
        copies.forEachIndexed { index, structure ->
            structure.number = index + 1L
        }
        val preparer = viewModel.columnPreparer
        // prepare is called on each copy for its side effects, and the copy itself is what gets
        // kept.
        val prepared = copies.map { structure ->
            preparer.prepare(structure)
            structure
        }
        // The task is returned alongside the prepared columns, so the caller gets both in one
        // value.
        return Pair(prepared, task)
    }
}
