/*
 * Drives paging of the voters table as the cell list scrolls. Each loadNextPage call appends a
 * loading placeholder row to the table, requests the task's next data part starting at the
 * fragment's pending timestamp, and passes that part to TaskDataPartLoader. The Long the loader
 * yields is kept as lastLoadedId, and a later request at or beyond it marks the end without a
 * request. The base listener queries getNextPageId, isLoading and isRefreshing, which are answered
 * from the fragment's pendingTimestamp and the two flags.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import com.quadatro.core.data.TaskDataPartLoader
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.subscribeMaybeAndTrace
import io.reactivex.internal.operators.single.SingleFlatMap
import app.scroll.PagingScrollListener
import strings.StringDecoder
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.orgovik.RxHelpers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VotersPagingScrollListener(
    private val fragment: VotersTableFragment,
    view: CellRecyclerView
) : PagingScrollListener(view) {

    /**
     * Set while a page request is in flight. It is cleared in the success callback and reported
     * through isRefreshing.
     */
    private var isLoading = false
    /**
     * Set once a requested page is not below lastLoadedId. It is reported through isLoading.
     */
    private var reachedEnd = false
    /**
     * Holds the last timestamp a loaded part returned. It stays 0 until the first page succeeds,
     * which turns the end check off.
     */
    private var lastLoadedId = 0L
    // Placeholder-строка, которую мы добавляем при загрузке
    private val loadingRow = RowHeader(null, StringDecoder.decode(-1942092697234383L), type = RowHeaderType.LOADING_PLACEHOLDER)
    /**
     * Filler for each column of the placeholder row. The same instance is reused for every column
     * and every load.
     */
    private val placeholderCell = CellData(StringDecoder.decode(-1942096992201679L), StringDecoder.decode(-1942101287168975L))

    /**
     * The next page is keyed by the fragment's pendingTimestamp, not by lastLoadedId.
     */
    override fun getNextPageId(): Long = fragment.pendingTimestamp
    override fun isLoading(): Boolean = reachedEnd
    override fun isRefreshing(): Boolean = isLoading

    override fun loadNextPage(nextPageId: Long, callId: Long) {
        // Only requests below lastLoadedId go through. For example, with lastLoadedId 1000, a
        // nextPageId of 1000 or 1200 sets reachedEnd and returns. The zero check lets every
        // request pass before the first success.
        if (lastLoadedId != 0L && nextPageId >= lastLoadedId) {
            reachedEnd = true
            return
        }
        isLoading = true
        // With no adapter attached, the load stops here, before any placeholder is added or any
        // request is made.
        val adapter = fragment.requireView().findViewById<TableView>(R.id.tableContainer).adapter ?: return
        val existingColumns = adapter.columnHeaderRecyclerViewAdapter.items
        // Row headers and cells are copied into new lists, so the placeholder is appended to the
        // copies that setAllItems receives.
        val newRows = adapter.rowHeaderRecyclerViewAdapter.items.toMutableList()
        newRows.add(loadingRow)
        val newCells = adapter.cellRecyclerViewAdapter.items.toMutableList()
        // One placeholder per column keeps the row as wide as the headers; for example, 4 columns
        // give 4 references to placeholderCell.
        val placeholderRow = existingColumns.map { placeholderCell }
        newCells.add(placeholderRow)
        // Redraws the table with the loading row at the bottom.
        adapter.setAllItems(existingColumns, newRows, newCells)
        fragment.tableViewModel.let { viewModel ->
            val locationId = fragment.navArgs.location?.id ?: return
            val organizationId = fragment.navArgs.organization?.id ?: return
            val reportTableDto = fragment.navArgs.reportTableDto
            val task = reportTableDto.task ?: return
            val dataRepository = viewModel.dataRepository
            val taskId = viewModel.taskId
            // Location and organisation ids are sent only when the task lists locations or
            // workplaces, and null otherwise. Each request asks for at most 50 entries after
            // nextPageId.
            val taskDataPart = dataRepository.api
                .getTaskDataPart(
                    taskId = taskId,
                    locationId = if (task.locations.isNullOrEmpty()) null else locationId,
                    deviceId = if (task.workplaces.isNullOrEmpty()) null else organizationId,
                    timestamp = nextPageId,
                    limit = 50L
                )
            // The fetched part is flat-mapped through TaskDataPartLoader, which gets both ids
            // unconditionally, into a Single of Long. The cast fits it to RxJava's Function type.
            // Work runs on the io scheduler, and results arrive on the main thread.
            val single = SingleFlatMap(
                taskDataPart,
                TaskDataPartLoader(
                    dataRepository,
                    taskId,
                    locationId,
                    organizationId,
                    nextPageId
                ) as io.reactivex.functions.Function<TaskDataPartDto, Single<Long>>
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val view = fragment.requireView()
            // The subscription is bound to the fragment's view. Errors go to LoadMoreErrorHandler,
            // and a success stores the returned timestamp as the boundary for the next check.
            RxHelpers.bindToView(-1942139941874639L, view, single, view)
                .subscribeMaybeAndTrace(LoadMoreErrorHandler(fragment)) { taskDataPartLastTimestamp ->
                    lastLoadedId = taskDataPartLastTimestamp
                    isLoading = false
                }
        }
    }
}

/** The page the next load asks for, under the name the table reads it by. */
internal val PagingScrollListener.nextPageId: Long get() = getNextPageId()

/** The delay the table passes with its first page request (the listener's own retry delay). */
internal val PagingScrollListener.retryDelay: Long get() = 50L

/**
 * One page of a call task's rows, under the names the table asks by: rows after [timestamp] (the
 * rows loaded so far), at most [limit]; [deviceId] is the organisation (workplace).
 */
internal fun OrganizerApi.getTaskDataPart(
    taskId: Long,
    locationId: Long?,
    deviceId: Long?,
    timestamp: Long,
    limit: Long
): Single<TaskDataPartDto> = getTaskDataPart(taskId, locationId, deviceId, timestamp, limit)
