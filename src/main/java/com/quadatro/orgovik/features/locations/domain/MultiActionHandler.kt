/*
 * Turns one object into one of several callbacks, chosen by kind and fed by the first and second
 * constructor values, which each branch casts to the types it needs. As an RxJava Function it
 * stores polled geo points and merges them with their polls, saves a hidden timestamp answer
 * before continuing a poll, builds a summary table, or adds a voter record. As a
 * CompletableOnSubscribe it downloads a media file, stores poll or location data, or merges user
 * changes into history before queuing uploads. As a popup menu listener it changes map marker
 * filters or supporter table column visibility. No state is kept beyond the three constructor
 * values.
 */
package com.quadatro.orgovik.features.locations.domain

import com.quadatro.core.data.model.ColumnStructure.Tags as tags
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.iterator
import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.LocationInfoDto
import com.quadatro.core.data.model.TaskType
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.orgovik.App
import com.quadatro.orgovik.features.locationsMap.data.GeoMarkerState
import com.quadatro.orgovik.features.locationsMap.presentation.view.MapFragment
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.data.PollDataDependencies
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.reportingtable.domain.SummaryCountMapper
import com.quadatro.orgovik.features.reportingtable.domain.SummaryTableInteractor
import com.quadatro.orgovik.features.supporters.presentation.table.view.SearchExpandListener
import com.quadatro.orgovik.features.supporters.presentation.table.view.SupTableFragment
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.user.data.UserRepository
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.IdMapper
import com.quadatro.orgovik.workers.UploadWorker
import functions.SummaryRowsFunction
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.functions.Function
import mappers.mergeWithPoll
import strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * Handler shared by several callers; [kind] selects the behaviour of each interface:
 *  - [apply]: 0 → geo point polls to geo points, 1 → poll fragment, 2 → summary table, else → voter card
 *  - [subscribe]: 1 → media download, 2 → location node poll changes, 4 → location info, else → user changes
 *  - [onMenuItemClick]: 0 → map markers filter, else → supporters table columns
 */
class MultiActionHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function<Any, Any>, PopupMenu.OnMenuItemClickListener, CompletableOnSubscribe {

    // ── Function<Any, Any>  (kind 0 / 1 / 2 / else) ─────────────────────────

    override fun apply(input: Any): Any = when (kind) {

        // Geo point polls: stores the polled geo points and merges each one with its poll
        0 -> {
            // Each branch casts first and second to the types its kind expects, so a caller that
            // pairs a kind with other objects gets a ClassCastException here.
            val interactor = first as GeoPointsInteractor
            val task = second as FullTask
            @Suppress("UNCHECKED_CAST")
            val polls = input as List<GeoPointPoll>
            // Builds exactly one geo point per poll, in poll order, so the index-based merge at
            // the end pairs each geo point with the poll it came from.
            val geoPoints = polls.map { poll ->
                val categoryIds = GeoPointsInteractor.getPollValue(task, poll, ColumnStructure.Tags.CATEGORY_IDS)
                    ?.split(StringDecoder.decode(-1771350567349199L))
                    ?.mapNotNull { it.toLongOrNull() }
                    ?.toSet()
                    ?: emptySet()
                val geoPointId = poll.geoPointId
                // A missing or non-numeric location id becomes 0L rather than failing the whole
                // list.
                val locationId = GeoPointsInteractor.getPollValue(task, poll, ColumnStructure.Tags.LOCATION_ID)
                    ?.toLongOrNull() ?: 0L
                // Category ids are turned into the set of their parent ids. For example, 1900 ids
                // give chunks of 900, 900 and 100, so there are three DAO calls. Categories
                // without a parent add nothing.
                val repo = interactor.geoPointRepository
                // Categories are loaded in chunks to stay below the query parameter limit
                val parents = categoryIds.chunked(900)
                    .map { repo.database.categoryDao().getByIdSet(it.toSet()) }
                    .flatten()
                    .mapNotNull { it.parent }
                    .toSet()
                val value = GeoPointsInteractor.getPollValue(task, poll, tags.VALUE)
                val owner = GeoPointsInteractor.getPollValue(task, poll, tags.OWNER)
                // Volume falls back to 0 when the value is absent or is not an integer.
                val volume = GeoPointsInteractor.getPollValue(task, poll, tags.VOLUME)?.toIntOrNull() ?: 0
                // An absent value keeps indoor null. Only an exact match with the YES or NO text
                // maps to those constants, and any other text becomes UNKNOWN.
                val indoor = when (GeoPointsInteractor.getPollValue(task, poll, tags.INDOOR_VALUE)) {
                    null -> null
                    GeoPoint.Indoor.YES.text -> GeoPoint.Indoor.YES
                    GeoPoint.Indoor.NO.text -> GeoPoint.Indoor.NO
                    else -> GeoPoint.Indoor.UNKNOWN
                }
                // Parts of the point text that do not parse as floats are dropped, so the
                // coordinate list can be shorter than the number of parts.
                val geometry = GeoPointsInteractor.getPollValue(task, poll, tags.POINT_VALUE)?.let { point ->
                    GeoPoint.Geometry(
                        GeoPoint.PolygonType.Point,
                        point.split(StringDecoder.decode(-1771359157283791L)).mapNotNull { it.toFloatOrNull() }
                    )
                }
                // Every geo point built here has type PICKETING, and the fields not taken from the
                // poll are left null.
                GeoPoint(
                    geoPointId,
                    locationId,
                    parents,
                    GeoPoint.Type.PICKETING,
                    value,
                    owner,
                    null,
                    volume,
                    null,
                    indoor,
                    geometry,
                    null
                )
            }
            val repo = interactor.geoPointRepository
            // All geo points are inserted inside one Room transaction, so an exception rolls back
            // the whole batch instead of leaving part of it stored.
            repo.database.runInTransaction { repo.database.geoPointDao().insertAll(geoPoints) }
            // The result is the merged list, matched by position with geoPoints.
            polls.mapIndexed { index, poll ->
                mergeWithPoll(geoPoints[index], poll)
            }
        }

        // BasePollFragment (fragment): Function<Boolean, CompletableSource>
        1 -> {
            // Kind 1 ignores the input value and only acts on the fragment and the supplied
            // callback.
            val fragment = first as BasePollFragment<*>
            // Picks the first instant column that is hidden and whose button is save-and-continue.
            // If there is none, no answer is written.
            val column = fragment.getColumns2().firstOrNull { col ->
                col.type == ColumnStructure.Type.INSTANT &&
                    col.hidden == true &&
                    col.button == ColumnStructure.ButtonTarget.SAVE_AND_CONTINUE
            }
            if (column != null) {
                val node = fragment.buildNode(column)
                val extra = node.children.firstOrNull()?.data as? NodeStructureHolder
                // The timestamp is written only when the node's first child holds no text and no
                // earlier save is pending. Setting hasPendingSync before saving stops a repeated
                // call from writing a second timestamp.
                if ((extra?.text ?: StringDecoder.decode(-1527396424936399L)).isEmpty() && !fragment.hasPendingSync) {
                    fragment.hasPendingSync = true
                    // The answer is the current epoch time in milliseconds, written as decimal
                    // text.
                    fragment.saveAnswer(column, System.currentTimeMillis().toString())
                }
            }
            @Suppress("UNCHECKED_CAST")
            val onComplete = second as () -> CompletableSource
            // The caller's completable source is returned whether or not an answer was saved.
            onComplete()
        }

        // SummaryTableInteractor: Function<OrganizationsTreeObj, SummaryTable>
        2 -> {
            val interactor = first as SummaryTableInteractor
            val task = second as FullTask
            val treeObj = input as OrganizationsTreeObj
            val id = task.id
            val list = ArrayList<OrganizationsTreeObj>()
            // collectLeaves fills list with the leaves of the tree object, and only those leaves
            // are counted below.
            interactor.collectLeaves(treeObj, list)
            // Each leaf goes through SummaryCountMapper with the task id, the results are gathered
            // into one list and turned into rows, and blockingGet holds the calling thread until
            // this is done.
            Flowable.fromIterable(list)
                .map(SummaryCountMapper(interactor, id, 1))
                .toList()
                .map(SummaryRowsFunction.INSTANCE)
                .blockingGet()
                .let {
                    // A null tree title falls back to a decoded default, and null member columns
                    // become an empty list.
                    interactor.buildSummaryTable(
                        treeObj.title ?: StringDecoder.decode(-1916224109210575L),
                        it,
                        task.memberColumns ?: emptyList(),
                        null,
                        null
                    )
                }
        }

        // VoterViewModel: Function<Boolean, Completable>
        else -> {
            // A true input means nothing is left to do, so an already completed Completable is
            // returned.
            val completed = input as Boolean
            (first as VoterViewModel).run {
                if (completed) {
                    Completable.complete()
                } else {
                    // Unrelated voters never get a record, even when the input is false.
                    if (voter.unrelated) {
                        Completable.complete()
                    } else {
                        // second is passed as the record's Long id. houseId and flat must be
                        // non-null here, or the !! throws inside apply.
                        repository.addVoterRecord(
                            (second as Long),
                            voter.houseId!!,
                            voter.flat!!
                        )
                    }
                }
            }
        }
    }

    // ── CompletableOnSubscribe  (kind 1 / 2 / 4 / else) ─────────────────────

    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {

            // MediaRepository: downloads the file unless one of the media folders has it
            1 -> {
                // The name is split into at least four parts. Fewer parts throw
                // IndexOutOfBoundsException, and a non-numeric first or second part throws
                // NumberFormatException. Either exception leaves subscribe without signalling the
                // emitter.
                val fileName = first as String
                val repo = second as MediaRepository
                val separator = File.separator
                // If any of the three media folders already holds the file, the Completable
                // finishes at once with no network call.
                if (!File(MediaRepository.getLocalMediaDir() + separator + fileName).exists() &&
                    !File(MediaRepository.getUploadDir() + separator + fileName).exists() &&
                    !File(MediaRepository.getTempDir() + separator + fileName).exists()
                ) {
                    // The first part of the name has to be numeric as well
                    fileName.split(StringDecoder.decode(-2006886573861839L))[0].toLong()
                    // Parts one, two and three of the name are the id and the two keys sent to the
                    // download endpoint.
                    val id = fileName.split(StringDecoder.decode(-2006895163796431L))[1].toLong()
                    val firstKey = fileName.split(StringDecoder.decode(-2006903753731023L))[2]
                    val secondKey = fileName.split(StringDecoder.decode(-2006912343665615L))[3]
                    // execute makes the request synchronously on whatever thread subscribes.
                    val resp = repo.api.getTaskDataFile(id, firstKey, secondKey).execute()
                    // Only a raw status of exactly 200 counts as success. Any other code,
                    // including another 2xx, reports an error naming the file.
                    if (resp.raw().code == 200) {
                        val outFile = File(MediaRepository.getLocalMediaDir() + separator + fileName)
                        // A null body ends in an error without creating a file, and a failed copy
                        // removes the partial file.
                        val body = resp.body()
                        if (body == null) {
                            emitter.tryOnError(Throwable(StringDecoder.decode(-2006920933600207L) + fileName))
                            return
                        }
                        // The output stream is opened only after the body is known to be non-null.
                        val stream = FileOutputStream(outFile)
                        try {
                            body.byteStream().use { it.copyTo(stream) }
                        } catch (e: Exception) {
                            stream.close()
                            outFile.delete()
                            // The partial file has been removed at this point, and the exception
                            // is rethrown so it leaves subscribe instead of being swallowed.
                            throw e
                        }
                        stream.close()
                        // Completion is signalled only after the stream is closed, so the file is
                        // fully written when observers react.
                        emitter.onComplete()
                    } else {
                        emitter.tryOnError(Throwable(StringDecoder.decode(-2006920933600207L) + fileName))
                    }
                } else {
                    emitter.onComplete()
                }
            }

            // Location node poll changes: stores them and starts the uploads
            2 -> {
                val dto = first as LocationNodePollChanges
                val repo = second as PollDataDependencies
                try {
                    // The node id is remapped before storage, so the stored row carries the mapped
                    // id and not the incoming one.
                    dto.locationNodeId = IdMapper.toLocationNodeId(dto.locationNodeId)
                    repo.database.runInTransaction { repo.database.pollDao().put(dto) }
                } catch (e: Exception) {
                    emitter.onError(e)
                }
                emitter.onComplete()
                // Both upload workers are enqueued after the emitter has been signalled, so
                // subscribers are not held up by scheduling.
                UploadWorker.enqueueUpload()
                FileUploadWorker.enqueueUpload(App.getInstance().applicationContext)
            }

            // TreeInterractor: stores the location info
            4 -> {
                val repo = (first as TreeInterractor).locationsRepository
                val dto = second as LocationInfoDto
                // Every LocationInfo field is copied from the DTO in constructor order. A change
                // to either type's fields must keep this argument list aligned.
                val loc = LocationInfo(
                    dto.id,
                    dto.availability,
                    dto.floors,
                    dto.entrances,
                    dto.flats,
                    dto.condition,
                    dto.houseType,
                    dto.oktmo,
                    dto.internalWallMaterial,
                    dto.managementOrganizationUrl,
                    dto.managementOrganizationName,
                    dto.commissioningYear,
                    dto.lifecyclePhase,
                    dto.reconstructionYear,
                    dto.elevators,
                    dto.nonResidentialPremises,
                    dto.totalAreaOfResidentialPremises,
                    dto.totalAreaOfNonResidentialPremises,
                    dto.emergencyStatus,
                    dto.wearPercent
                )
                // The row is inserted outside a transaction, and any DAO exception leaves
                // subscribe before onComplete.
                repo.database.locationInfoDao().insert(loc)
                emitter.onComplete()
            }

            // UserRepository: merges the user changes, records them in the history and starts the upload
            else -> {
                val repo = first as UserRepository
                val dto = second as UserChanges
                // When no user is stored, nothing is merged or recorded, but the upload is still
                // queued and the Completable still completes.
                val user = repo.database.userDao().getUserExt()
                if (user != null) {
                    // If pending changes exist they are updated in place with the new values.
                    // Otherwise the incoming changes are stored as a new record.
                    val changes = user.changes
                    if (changes != null) {
                        val userDao = repo.database.userDao()
                        // Values set in the new changes replace the stored ones
                        for (property in UserChanges::class.memberProperties) {
                            // Read-only properties and the one excluded by name are skipped. For
                            // example, a stored value of 1 stays 1 when the incoming value is
                            // null, and becomes 2 when the incoming value is 2.
                            if (property is KMutableProperty<*> &&
                                property.name != StringDecoder.decode(-1552762501786575L)
                            ) {
                                property.setter.call(
                                    changes,
                                    property.getter.call(dto) ?: property.getter.call(changes)
                                )
                            }
                        }
                        val tracker = repo.changesHistoryTracker
                        // The title uses one fallback when the property read throws and a
                        // different fallback when it returns null.
                        val title = try {
                            changes.propertyString(StringDecoder.decode(-1552775386688463L))
                        } catch (e: Exception) {
                            StringDecoder.decode(-1552809746426831L)
                        } ?: StringDecoder.decode(-1552822631328719L)
                        // A history entry is written only when the key property exists and is
                        // non-null. The changes are saved in either case.
                        val key = try {
                            changes.propertyString(StringDecoder.decode(-1552835516230607L))
                        } catch (e: Exception) {
                            null
                        }
                        if (key != null) {
                            // The entry is stamped with the current time, and its history type is
                            // derived from the merged changes for both the type and the change
                            // data.
                            val history = ChangesHistory(
                                key,
                                title,
                                ChangesHistoryType.asHistoryType(changes),
                                tracker.getChangesDescription(changes),
                                System.currentTimeMillis(),
                                null,
                                tracker.getChangesData(changes, ChangesHistoryType.asHistoryType(changes))
                            )
                            tracker.database.changesHistoryDao().insert(history)
                        }
                        // The merged object, which now holds the combined values, is written back
                        // over the stored changes.
                        userDao.updateChanges(changes)
                    } else {
                        // With no stored changes, the same title, key and history rules are
                        // applied to the incoming DTO itself.
                        val userDao = repo.database.userDao()
                        val tracker = repo.changesHistoryTracker
                        val title = try {
                            dto.propertyString(StringDecoder.decode(-1552848401132495L))
                        } catch (e: Exception) {
                            StringDecoder.decode(-1552882760870863L)
                        } ?: StringDecoder.decode(-1552895645772751L)
                        val key = try {
                            dto.propertyString(StringDecoder.decode(-1552908530674639L))
                        } catch (e: Exception) {
                            null
                        }
                        if (key != null) {
                            val history = ChangesHistory(
                                key,
                                title,
                                ChangesHistoryType.asHistoryType(dto),
                                tracker.getChangesDescription(dto),
                                System.currentTimeMillis(),
                                null,
                                tracker.getChangesData(dto, ChangesHistoryType.asHistoryType(dto))
                            )
                            tracker.database.changesHistoryDao().insert(history)
                        }
                        // The incoming DTO becomes the user's stored changes.
                        userDao.insertChanges(dto)
                    }
                }
                // The upload is queued before completion is signalled, on every path including
                // when no user exists.
                UploadWorker.enqueueUpload()
                emitter.onComplete()
            }
        }
    }

    // Value of the named property as text, or null when there is no such property or value
    private fun UserChanges.propertyString(name: String): String? =
        UserChanges::class.memberProperties.firstOrNull { it.name == name }?.getter?.call(this)?.toString()

    // ── PopupMenu.OnMenuItemClickListener  (kind 0 / else) ──────────────────

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {

        0 -> {
            // MapFragment: "selected only" toggle or marker filter
            val selectedOnlyTitle = first as String
            val fragment = second as MapFragment
            // The toggle item is recognised only by its title being exactly equal to the first
            // constructor value.
            if (item.title.toString() == selectedOnlyTitle) {
                item.isChecked = !item.isChecked
                // Only the existing state's selectedOnly flag changes. Marker filters stay as they
                // are.
                fragment.viewModel.state.selectedOnly = item.isChecked
            } else {
                val viewModel = fragment.viewModel
                val state = GeoMarkerState.get()
                // One fixed filter key is switched off before the chosen filter is switched on.
                // Other keys keep whatever values the state object already holds.
                state.state[StringDecoder.decode(-1159489526361039L)] = false
                var filter = item.title.toString()
                // For delivering tasks, three menu titles are remapped to other filter keys. Any
                // other title is used as the key unchanged.
                if (fragment.viewModel.task?.type == TaskType.DELIVERING_TASK) {
                    filter = when (filter) {
                        StringDecoder.decode(-1168938454412239L) -> StringDecoder.decode(-1169148907809743L)
                        StringDecoder.decode(-1169093073234895L) -> StringDecoder.decode(-1169209037351887L)
                        StringDecoder.decode(-1169020058790863L) -> StringDecoder.decode(-1169282051795919L)
                        else -> filter
                    }
                }
                state.state[filter] = true
                // The current selectedOnly value is carried into the new state, so changing the
                // filter does not reset the toggle.
                state.selectedOnly = fragment.viewModel.state.selectedOnly
                viewModel.state = state
            }
            // Returning true marks the click as handled.
            true
        }

        else -> {
            // SupTableFragment: toggle all / individual columns
            (first as SupTableFragment).run {
                val popupMenu = second as PopupMenu
                // visibleColumns is changed in place and the same object is written back to value.
                // If value is null, nothing changes and null is written back.
                tableViewModel.columnState.value = tableViewModel.columnState.value?.also {
                    if (item.title != StringDecoder.decode(-1247025254820815L)) {
                        // A stored false becomes true, while a stored true or a missing key
                        // becomes false, so the first click on an unknown column hides it.
                        it.visibleColumns[item.title.toString()] =
                            it.visibleColumns[item.title.toString()] == false
                        item.isChecked =
                            it.visibleColumns[item.title.toString()] == true
                        val others = it.visibleColumns.filter { entry ->
                            entry.key != StringDecoder.decode(-1247042434689999L)
                        }
                        // The all-columns entry is checked only when every other column is
                        // visible. With no other columns, all is true, so it is checked.
                        if (others.all { entry -> entry.value }) {
                            for (menuItem in popupMenu.menu) {
                                if (menuItem.title == StringDecoder.decode(-1247106859199439L)) {
                                    menuItem.isChecked = true
                                }
                            }
                        } else {
                            for (menuItem in popupMenu.menu) {
                                if (menuItem.title == StringDecoder.decode(-1247171283708879L)) {
                                    menuItem.isChecked = false
                                }
                            }
                        }
                    } else {
                        // The all-columns item flips itself, then copies its new checked state to
                        // every column and every menu item.
                        item.isChecked = !item.isChecked
                        for (entry in it.visibleColumns.entries) {
                            entry.setValue(item.isChecked)
                        }
                        for (menuItem in popupMenu.menu) {
                            menuItem.isChecked = item.isChecked
                        }
                    }
                }
                // After each click the item gets a collapsible empty View as its action view, plus
                // a SearchExpandListener.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                item.actionView =
                    View(
                        context
                    )
                item.setOnActionExpandListener(SearchExpandListener())
            }
            // Returning false leaves the click unconsumed by this listener.
            false
        }
    }
}
