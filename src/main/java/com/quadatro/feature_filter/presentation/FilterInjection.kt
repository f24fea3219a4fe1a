package com.quadatro.feature_filter.presentation

import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment
import dialogs.Dismissible
import qd.FilterViewModelFactory
import repository.RequestRepository
import requests.RequestsViewModelFactory

/** The injector of the filter side sheet's screens: both read the request repository's properties. */
class FilterComponent(private val repository: RequestRepository) {
    fun inject(fragment: FilterListFragment) {
        fragment.viewModelFactory = FilterViewModelFactory(repository)
    }

    fun inject(fragment: FilterPropertyFragment) {
        fragment.viewModelFactory = RequestsViewModelFactory(repository)
    }
}

/** What the side sheet hands its screens (the list screen calls it component, the property screen router). */
val Dismissible.component: FilterComponent? get() = FilterComponent(RequestRepository())
val Dismissible.router: FilterComponent? get() = component
