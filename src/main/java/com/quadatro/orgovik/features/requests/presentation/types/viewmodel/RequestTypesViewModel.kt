/*
 * Holds the state for a paged, searchable list of request categories. observeSearch must be called
 * to start anything: it turns each searchQuery value into a new paged query from the interactor,
 * using selectedCategory as it is at that moment, and republishes results through pagedListFlow.
 * checkHasChilds separately answers once whether a category has children, using a DAO count.
 */
package com.quadatro.orgovik.features.requests.presentation.types.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.quadatro.core.data.model.RequestCategory
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.requests.domain.RequestCategoryItem
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class RequestTypesViewModel(
    private val interactor: RequestsInterator,
) : ViewModel() {

    /**
     * This is read only when a query value is processed, so changing it alone does not restart the
     * query.
     */
    var selectedCategory: RequestCategory? = null

    /**
     * replay = 1 with DROP_OLDEST keeps just the latest list, so late collectors get it and emit
     * never suspends.
     */
    val pagedListFlow = MutableSharedFlow<PagedList<RequestCategoryItem>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val searchQuery = MutableStateFlow(StringDecoder.decode(-1641230238149583L))

    fun checkHasChilds(requestCategoryItem: RequestCategoryItem, onHasChilds: (Boolean) -> Unit) {
        viewModelScope.launch {
            val categoryId = requestCategoryItem.requestCategory.id
            // Only the first emitted child count is needed
            interactor.requestsRepository.database.getLocationDao()
                .observeCount(categoryId)
                .take(1)
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    onHasChilds.invoke(it > 0)
                }
        }
    }

    fun observeSearch() {
        viewModelScope.launch {
            // flatMapLatest cancels the previous paged query whenever a new query arrives.
            searchQuery
                .flatMapLatest { query ->
                    val category = selectedCategory
                    interactor.watchRequestTypesPaged(
                        type = if (category == null) {
                            StringDecoder.decode(-1641668324813775L)
                        } else {
                            category.id ?: StringDecoder.decode(-1641672619781071L)
                        },
                        filter = query
                    )
                }
                .flowOn(Dispatchers.IO)
                .collectAndTrace {
                    pagedListFlow.emit(it)
                }
        }
    }

}
