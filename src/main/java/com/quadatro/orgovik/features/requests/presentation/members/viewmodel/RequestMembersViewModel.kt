/*
 * Publishes a paged list of request members that follows a search query. init() launches a
 * collection in viewModelScope that turns each query into an interactor paging flow, runs it on
 * the IO dispatcher and re-emits every page list into memberPages. The value of loaded when init()
 * runs decides which sources are used, and every call launches another collection.
 */
package com.quadatro.orgovik.features.requests.presentation.members.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.requests.domain.RequestMemberItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import strings.StringDecoder

class RequestMembersViewModel(
    val interactor: RequestsInterator,
) : ViewModel() {
    val searchQuery = MutableStateFlow(StringDecoder.decode(-1706427841702863L))
    /**
     * replay = 1 gives late collectors the newest list, and DROP_OLDEST keeps emit from suspending
     * by discarding older unseen lists.
     */
    val memberPages = MutableSharedFlow<PagedList<RequestMemberItem>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Chooses which pair of interactor sources init() pages members from
    var loaded = false

    fun init() {
        if (!loaded) {
            viewModelScope.launch {
                // flatMapLatest cancels the previous query's flow on each new query, so stale
                // results are never emitted.
                searchQuery.flatMapLatest { query ->
                    when (query.isBlank()) {
                        // A blank query, whether empty or whitespace only, pages all voters, and
                        // any other query is passed on as a filter.
                        true -> interactor.getVotersPaged()
                        false -> interactor.getVotersPagedFiltered(query)
                    }
                }.flowOn(Dispatchers.IO).collectAndTrace(
                    onNext = {
                        memberPages.emit(it)
                    }
                )
            }
        } else {
            // This is the same pipeline, but it uses the employee voter sources.
            viewModelScope.launch {
                searchQuery.flatMapLatest { query ->
                    when (query.isBlank()) {
                        true -> interactor.getEmployeesVotersPaged()
                        false -> interactor.getEmployeesVotersPagedFiltered(query)
                    }
                }.flowOn(Dispatchers.IO).collectAndTrace(
                    onNext = {
                        memberPages.emit(it)
                    }
                )
            }
        }
    }
}
