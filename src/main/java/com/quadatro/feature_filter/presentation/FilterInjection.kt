package com.quadatro.feature_filter.presentation

import app.poll.Poll
import com.google.gson.Gson
import com.quadatro.feature_filter.presentation.filterPropertyList.view.FilterListFragment
import com.quadatro.feature_filter.presentation.filterPropertyStates.view.FilterPropertyFragment
import com.quadatro.orgovik.R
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

/** What the side sheet hands its screens (the list screen calls it component, the property screen router): the properties shipped in res/raw. */
val Dismissible.component: FilterComponent? get() = FilterComponent(RequestRepository(
    resources.openRawResource(R.raw.filter_properties).reader().use { Gson().fromJson(it, Array<Poll>::class.java).toList() }))
val Dismissible.router: FilterComponent? get() = component
