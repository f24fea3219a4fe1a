package com.quadatro.core.data

import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.TaskDataPartDto
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * One page of a house's task rows from the server: pageIndex × 50 is the first row, 50 rows a page
 * (as TaskDataPageSubscriber pages a workplace). The index is only read here; PageStopCondition
 * advances it.
 */
class HousePageRequest(
    val repository: DataRepository,
    val taskId: Long,
    val houseId: Long,
    val pageIndex: AtomicInteger
) : SingleOnSubscribe<TaskDataPartDto> {
    override fun subscribe(emitter: SingleEmitter<TaskDataPartDto>) {
        emitter.onSuccess(
            repository.api.getTaskDataPartByLocation(taskId, houseId, pageIndex.get() * PAGE_SIZE, PAGE_SIZE).blockingGet()
        )
    }

    companion object {
        const val PAGE_SIZE = 50L
    }
}

/** Keeps the total row count the server reports with each page (kind 0: a house's rows). */
class PageCounter(val totalCount: AtomicLong, val kind: Int) : Consumer<TaskDataPartDto> {
    override fun accept(page: TaskDataPartDto) {
        totalCount.set(page.total_count ?: 0L)
    }
}

/**
 * Asked after each page: moves to the next page and reports done once the pages fetched cover the
 * total count (a missing total ends after the first page).
 */
class PageStopCondition(val totalCount: AtomicLong, val pageIndex: AtomicInteger, val kind: Int) : BooleanSupplier {
    override fun getAsBoolean(): Boolean =
        pageIndex.incrementAndGet() * HousePageRequest.PAGE_SIZE >= totalCount.get()
}

/** The rows of one page; a page without data gives an empty list. */
class PageItemsFunction : Function<TaskDataPartDto, List<TaskDataDto>> {
    override fun apply(page: TaskDataPartDto): List<TaskDataDto> = page.data ?: emptyList()

    companion object {
        @JvmField
        val INSTANCE = PageItemsFunction()
    }
}
