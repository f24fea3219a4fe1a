/*
 * Supplies view models to a ViewModelProvider from one of two dependencies. Each public
 * constructor stores a kind tag next to its dependency, and create() switches on that tag to build
 * the matching view model; it never looks at the requested class.
 */
package com.quadatro.orgovik.features.requests.presentation.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import app.calendar.CalendarRepository
import viewmodel.CalendarViewModel

/**
 * Builds either a [RequestListViewModel] or a [CalendarViewModel],
 * depending on which dependency the factory was created with.
 */
class RequestListViewModelFactory private constructor(
    @JvmField val kind: Int,
    @JvmField val dependency: Any,
) : ViewModelProvider.Factory {

    /**
     * Kind 0 makes create() build a RequestListViewModel.
     */
    constructor(requestsInteractor: RequestsInterator) : this(0, requestsInteractor)

    constructor(calendarRepository: CalendarRepository) : this(1, calendarRepository)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            // This cast holds because only the constructors set kind. The cast to T is unchecked,
            // so asking for another class fails only where the caller uses the result.
            0 -> (RequestListViewModel(dependency as RequestsInterator) as T)
            else -> (CalendarViewModel(dependency as CalendarRepository) as T)
        }
}
