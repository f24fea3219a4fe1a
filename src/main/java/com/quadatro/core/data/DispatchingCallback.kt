package com.quadatro.core.data

import android.content.Context
import androidx.appcompat.widget.PopupMenu
import com.otaliastudios.cameraview.FileCallback
import combiners.Combiners
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.Player
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.feature_events.presentation.eventlist.EventMapListFragment
import com.quadatro.feature_problem.presentation.problemlist.view.ProblemMapListFragment
import com.quadatro.orgovik.App
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.features.locations.data.LocationsCache
import com.quadatro.orgovik.features.locations.data.LocationsLoader
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.domain.LocationsInteractor
import com.quadatro.orgovik.features.locationsMap.presentation.view.GeoMapFragment
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager
import com.quadatro.orgovik.features.polls.data.isColumnConditionallyVisible
import com.quadatro.orgovik.features.polls.presentation.viewmodel.FlatPollViewModel
import com.quadatro.orgovik.features.polls.presentation.viewmodel.PollColumnNumberComparator
import com.quadatro.orgovik.features.polls.presentation.viewmodel.PollColumnComparator
import com.quadatro.orgovik.features.polls.presentation.viewmodel.VoterPollViewModel
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.territories.presentation.geocard.view.GeoCameraFragment
import com.quadatro.orgovik.features.territories.presentation.tree.viewmodel.TreeViewModel
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import app.config.AppConfig
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import okhttp3.ResponseBody
import prefs.EditorKeys
import retrofit2.Response
import strings.StringDecoder
import app.uiactions.UiTaskRunnable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Callback object that performs one of several actions, selected by [kind],
 * on the captured [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    val target: Any,
    val kind: Int
) : Consumer<Any>, Function3<Any, Any, Any, Any>, ListenerSet.Event<Player.EventListener>, PopupMenu.OnDismissListener,
    BiFunction<Any, Any, Any>, Function<Any, Any>, FileCallback, CompletableOnSubscribe {

    override fun onDismiss(menu: PopupMenu) {
        val fragment = target as GeoMapFragment
        val viewModel = fragment.viewModel
        val editor = viewModel.sharedPreferences.edit()
        val key = EditorKeys.editorKey(-1163415126469583L, editor, -1163470961044431L)
        val markerState = viewModel.markerState
        // The marker state is saved as JSON before the placemarks are redrawn.
        editor.putString(key, Gson().toJson(markerState))
        editor.apply()
        fragment.updatePlacemarks()
    }

    /**
     * Kinds 1 and 2 start location updates only when value is true. Any kind above 2 expects a
     * Pair.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as DataRepository).tasksLiveData.postValue(value as List<com.quadatro.core.data.model.Task>)
            1 -> if (value as Boolean) (target as EventMapListFragment).startLocationTracking()
            2 -> if (value as Boolean) {
                (target as ProblemMapListFragment).startLocationUpdates()
            }
            else -> MainActivity.handleNavigationPair(target as MainActivity, value as Pair<*, *>)
        }
    }

    /**
     * The kind fixes which types target and value are cast to. A mismatch throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val repository = target as DataRepository
            val ext = value as FlatExt
            repository.taskDao.flatDao().findById(ChangesMapper.toFlat(ext).id)
        }

        1 -> {
            val loader = target as LocationsLoader
            val list = value as List<*>
            // The insert call runs under the loader's lock. Single.zip fails if either the insert
            // or the store fails.
            val inserted = synchronized(loader) { loader.dao.insert(list) }
            Single.zip(inserted, loader.store(list), Combiners.LOADER_ZIPPER)
        }

        2 -> (target as LocationsRepository).saveAll(value as List<*>)

        3 -> {
            val interactor = target as LocationsInteractor
            val list = value as List<*>
            val source = Single.just(list)
            val flowable = interactor.repository.observeAll().take(1L).map(DispatchingFunction(interactor, 3))
            val collected = flowable.toList()
            val mapped = collected.map(SharedLambdas.LIST_MAPPER)
            Single.zip(source, mapped, Combiners.INTERACTOR_ZIPPER)
        }

        4 -> {
            val manager = target as OrganizationCacheManager
            val list = value as List<*>
            // Insert and update each take the manager's lock separately, so other work on that
            // lock can run between them.
            val inserted = synchronized(manager) { manager.dao.insert(list) }
            val updated = synchronized(manager) { manager.dao.update(list) }
            Single.zip(inserted, updated, Combiners.ORGANIZATIONS_ZIPPER)
        }

        5 -> {
            val viewModel = target as FlatPollViewModel
            val ui = value as FlatUI
            val flowable: Flowable<FlatUI>
            // In read-only polls, ui passes through unchanged and nothing is saved.
            if (!viewModel.readOnly) {
                val sortedColumns = viewModel.currentTask().apartmentColumns
                    ?.sortedWith(PollColumnNumberComparator())
                // The numbers are written into the task's own column objects. sortedWith returns a
                // new list that holds the same elements.
                sortedColumns?.forEachIndexed { index, column -> column.number = index + 1L }
                val columns = sortedColumns?.let { sorted ->
                    val mapper = viewModel.predefinedQuestionsMapper
                    sorted.map { column ->
                        mapper.initializeStructure(column)
                        column
                    }
                } ?: emptyList()
                val newValue = StringDecoder.decode(-1399780061670351L)
                // Column that offers both of the two predefined selections
                val column = columns.firstOrNull {
                    it.availableSelection?.contains(StringDecoder.decode(-1399818716376015L)) == true &&
                            it.availableSelection?.contains(StringDecoder.decode(-1399934680493007L)) == true
                }
                if (column == null) {
                    flowable = Flowable.just(ui)
                } else {
                    val currentValue = ui.answers.firstOrNull { it.id == column.id }?.value
                    // An answer that already has a value is never overwritten, and nothing is
                    // saved in that case.
                    if (!currentValue.isNullOrEmpty()) {
                        flowable = Flowable.just(ui)
                    } else {
                        // Fill the empty answer with the default value and save the change
                        val index = ui.answers.indexOfFirst { it.id == column.id }
                        // If the column has no answer entry yet, one is appended. Otherwise the
                        // existing entry is changed in place.
                        if (index == -1) {
                            val answers = ui.answers.toMutableList()
                            answers.add(Answer(column.id, newValue))
                            ui.answers = answers
                        } else {
                            ui.answers[index].value = newValue
                        }
                        val prepare = viewModel.dataRepository.prepareChanges(viewModel.currentTask().id)
                        val save = viewModel.dataRepository.saveChanges(
                            viewModel.currentTask().id, viewModel.forceSync,
                            ChangesMapper.toChanges(listOf(ui))
                        )
                        // Preparing must finish before saving, and ui is emitted only after both
                        // have completed.
                        flowable = prepare.andThen(save).andThen(Flowable.just(ui))
                    }
                }
            } else {
                flowable = Flowable.just(ui)
            }
            flowable.blockingFirst() as FlatUI
        }

        6 -> {
            val picture = target as GeoPoint.Picture
            val response = value as Response<ResponseBody>
            val builder = StringBuilder()
            val basePath = App.instance.getStoragePath()
            val separator = File.separator
            val directory = basePath + separator + StringDecoder.decode(-1259021098478543L) + separator +
                    StringDecoder.decode(-1259094112922575L) + separator + StringDecoder.decode(-1259111292791759L)
            // The nested directory is created the first time a picture is downloaded.
            if (!File(directory).exists()) {
                File(directory).mkdirs()
            }
            // The file name is "<id>.<title>", so id 42 gives "42.<title>" inside the directory
            // built above.
            val path = builder.append(directory).append(separator).append(picture.id).append('.')
                .append(picture.title).toString()
            val file = File(path)
            val directoryPath = File(directory).canonicalPath
            // The canonical path must lie strictly inside the pictures directory. Because
            // picture.id and picture.title come from the data, a title holding ".." or a separator
            // could resolve outside it. This check throws before any file is opened.
            if (!file.canonicalPath.startsWith(directoryPath + separator)) {
                throw IOException("Invalid picture file name")
            }
            val stream = FileOutputStream(file)
            // When the response has no body, the file is still created, but it stays empty.
            response.body()?.byteStream()?.copyTo(stream)
            stream.close()
            Unit
        }

        7 -> TreeViewModel.buildTree(target as TreeViewModel, value as List<*>)

        else -> {
            val viewModel = target as VoterViewModel
            val ui = value as VoterUI
            VoterViewModel.prepareVoter(viewModel, ui)
            ui
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val userRepository = target as UserRepository
        userRepository.context.applicationContext
            .getSharedPreferences(StringDecoder.decode(-1552964365249487L), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        // Reset the static flags of the cached loaders
        LocationsLoader.beenFetched.set(true)
        OrganizationCacheManager.isFetch.set(true)
        LocationsCache.isFetch.set(true)
        userRepository.setFlag(false)
        // SharedPreferences.apply writes asynchronously, so completion is signalled without
        // waiting for the clear to reach disk.
        emitter.onComplete()
    }

    override fun onFileReady(file: File?) {
        val fragment = target as GeoCameraFragment
        // The follow-up UI task is posted 500 ms after the image is saved.
        fragment.captureAnimationHandler.postDelayed(UiTaskRunnable(fragment, 14), 500L)
    }

    override fun invoke(listener: Player.EventListener) {
        when (kind) {
            // For kind 0 the target is the playback error. Every other kind expects a
            // PlaybackInfoUpdate.
            0 -> listener.onPlayerError(target as ExoPlaybackException)
            else -> {
                val player = target as Player
                listener.onTracksChanged(player.currentTrackGroups, player.currentTrackSelections)
            }
        }
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        val interactor = target as TreeInterractor
        val firstList = first as List<*>
        val secondList = second as List<*>
        val thirdList = third as List<*>
        // allItems receives all three lists in order, and nestedItems receives only the last two.
        // Sizes 2, 3 and 4 give 9 and 7 items.
        interactor.allItems.onNext(firstList + secondList + thirdList)
        interactor.nestedItems.onNext(secondList + thirdList)
        return Unit
    }

    override fun apply(first: Any, second: Any): Any {
        val viewModel = target as VoterPollViewModel
        val task = first as FullTask
        val ui = second as VoterUI
        // Column whose name contains every configured fragment; it is never shown
        val excludedColumn = (task.memberColumns ?: emptyList()).firstOrNull { column ->
            AppConfig.labels.all { column.name.contains(it) }
        }
        // Preset columns are those whose number appears in AppConfig.timestamps.
        val presetColumns = (task.memberColumns ?: emptyList()).filter {
            AppConfig.timestamps.contains(it.number)
        }
        val keyColumn = (task.memberColumns ?: emptyList()).firstOrNull {
            it.name.contains(StringDecoder.decode(-1395588173589455L))
        }
        // Predefined answers are filled in before the visibility pass, so the conditions are
        // checked against them.
        ui.answers = VoterUI.inflatePredefinedAnswers(ui, task.memberColumns ?: emptyList())
        val visibleColumns = (task.memberColumns ?: emptyList()).filter { column ->
            val isValid = isColumnConditionallyVisible(column, ui.answers)
            if (!isValid) {
                // An answer to a column whose condition fails is removed from ui.answers, so it is
                // not kept.
                ui.answers = ui.answers.filter { it.id != column.id }
            }
            if (column.id != excludedColumn?.id) {
                if (ui.isFullPoll && ui.isPrimary) {
                    if (viewModel.isEditMode) {
                        // This is kept when the column is valid and is not the key column, or when
                        // hidden is true. A null hidden counts as not hidden.
                        !((!isValid || listOfNotNull(keyColumn?.id).contains(column.id)) && column.hidden != true)
                    } else {
                        val presetIds = presetColumns.map { it.id }
                        val allowedIds = presetIds + listOfNotNull(keyColumn?.id)
                        // In a full primary poll outside edit mode, this is kept when the column
                        // is valid and is neither a preset nor the key column, or when hidden is
                        // true.
                        !((allowedIds.contains(column.id) || !isValid) && column.hidden != true)
                    }
                } else if (ui.isPrimary) {
                    if (viewModel.isEditMode) {
                        !((!isValid || listOfNotNull(keyColumn?.id).contains(column.id)) && column.hidden != true)
                    } else {
                        val presetIds = presetColumns.map { it.id }
                        // Outside edit mode, this is kept when the column is valid and is a
                        // preset, or when hidden is true.
                        !((!presetIds.contains(column.id) || !isValid) && column.hidden != true)
                    }
                } else {
                    // Non-primary voters keep only the key column and columns with hidden set to
                    // true.
                    !(column.id != keyColumn?.id && column.hidden != true)
                }
            } else {
                // The excluded column is dropped in every mode.
                false
            }
        }
        // Call tasks drop value, phone and audio columns
        val typedColumns = visibleColumns.filter { column ->
            if (task.type == TaskType.CALL_TASK) {
                !(column.tag == ColumnStructure.Tags.VALUE
                        || column.tag == ColumnStructure.Tags.PHONE
                        || column.type == ColumnStructure.Type.AUDIO)
            } else {
                true
            }
        }
        // Renumbering and selection filtering happen on the results of copy() after sorting. Three
        // columns become 1, 2 and 3.
        val sortedColumns = typedColumns.sortedWith(PollColumnComparator<ColumnStructure>()).map { it.copy() }
        sortedColumns.forEachIndexed { index, column ->
            column.number = index + 1L
            // For new voters (isNew == 1), the key column offers only the selections listed in
            // AppConfig.categories. A null selection list becomes empty.
            if (ui.isNew == 1 && column.id == keyColumn?.id) {
                column.availableSelection = (column.availableSelection ?: emptyList()).filter {
                    AppConfig.categories.contains(it)
                }
            }
        }
        val mapper = viewModel.predefinedQuestionsMapper.value
        val result = sortedColumns.map { column ->
            mapper.initializeStructure(column)
            column
        }
        return Pair(result, task)
    }
}
