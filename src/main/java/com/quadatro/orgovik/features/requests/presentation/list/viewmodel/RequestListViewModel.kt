/*
 * Builds two paged request lists, each driven by its own query flow: plain requests and requests
 * with steps. A blank query watches everything, and any other query watches a filtered result. In
 * both lists, insertSeparators calls buildSectionItem, which uses formatDate to put date headers
 * between requests from different days. The results are cached in viewModelScope and re-emitted on
 * shared flows that replay the latest page set.
 */
package com.quadatro.orgovik.features.requests.presentation.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.quadatro.core.data.model.Request
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.requests.domain.RequestItem
import com.quadatro.orgovik.features.requests.domain.RequestSectionItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RequestListViewModel(
    val requestsInteractor: RequestsInterator
) : ViewModel() {

    /**
     * A replay of one gives a late subscriber the latest PagingData at once, and DROP_OLDEST keeps
     * emit from suspending when the buffer is full.
     */
    val pagedRequests: MutableSharedFlow<PagingData<DiffItem>> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val pagedSections: MutableSharedFlow<PagingData<DiffItem>> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The initial value comes from StringDecoder, and whether it is blank decides which repository
     * call the first load uses.
     */
    val searchQuery = MutableStateFlow(StringDecoder.decode(-1698976073444303L))

    val sectionQuery = MutableStateFlow(StringDecoder.decode(-1698980368411599L))

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous repository flow whenever the query changes, so
            // only the newest query feeds the list.
            val sourceFlow = searchQuery.flatMapLatest { query ->
                if (query.isBlank())
                    requestsInteractor.requestsRepository.watchRequests(false)
                else
                    requestsInteractor.requestsRepository.watchRequests(query, false)
            }

            // cachedIn keeps loaded pages in viewModelScope so that collecting again does not
            // reload them, and flowOn runs the upstream work, including separator building, on IO.
            sourceFlow
                .map { pagingData ->
                    // Date headers go between requests created on different days
                    pagingData
                        .map { RequestItem(it) }
                        .insertSeparators { before, after ->
                            buildSectionItem(before, after)
                        }
                }
                .cachedIn(viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    pagedRequests.emit(it)
                }
        }

        viewModelScope.launch {
            val sourceFlow = sectionQuery.flatMapLatest { query ->
                if (query.isBlank())
                    requestsInteractor.requestsRepository.watchRequestsWithSteps()
                else
                    requestsInteractor.requestsRepository.watchRequestsWithSteps(query)
            }

            sourceFlow
                .map { pagingData ->
                    pagingData
                        .insertSeparators { before, after ->
                            buildSectionItem(before, after)
                        }
                }
                .cachedIn(viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    pagedSections.emit(it)
                }
        }
    }

    /**
     * Returns a header with after's date when the two neighbours format to different dates, and
     * otherwise null. At the list start, before is null, so the first item gets a header. At the
     * end, after is null, and the inner return null drops the header. For example, items from day
     * A then day B get one header with B's date between them.
     */
    fun buildSectionItem(before: RequestItem?, after: RequestItem?): RequestSectionItem? {
        val beforeDate = before?.request?.createdAt?.let { formatDate(it) }
        val afterDate = after?.request?.createdAt?.let { formatDate(it) }
        return if (beforeDate != afterDate)
            RequestSectionItem(after?.request?.createdAt?.let { formatDate(it) } ?: return null, false)
        else
            null
    }

    /**
     * Each call builds a new formatter from the StringDecoder pattern and locale, and it uses the
     * default time zone.
     */
    fun formatDate(timestamp: Long): String {
        val dateFormat = SimpleDateFormat(
            StringDecoder.decode(-1699027613051855L),
            Locale(StringDecoder.decode(-1699087742593999L))
        )
        return dateFormat.format(Date(timestamp))
    }

    fun fetchSteps(request: Request) {
        // The emitted values are discarded because collecting is what runs the fetch, and the job
        // is cancelled along with viewModelScope.
        viewModelScope.launch {
            requestsInteractor.stepRepository
                .fetchRequestSteps(request)
                .flowOn(Dispatchers.IO)
                .collectAndTrace { }
        }
    }
}
