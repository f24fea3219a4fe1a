package com.quadatro.orgovik.features.content.presentation.view

import app.content.list.ContentListViewModel
import com.google.gson.Gson
import com.quadatro.orgovik.features.content.data.FilterState
import com.quadatro.orgovik.system.extensions.applySchedulersSingle
import io.reactivex.Single
import strings.StringDecoder

/** The filter dialog wraps its source in the scheduler shift before binding it to the view. */
internal fun <T> applySchedulersSingle(source: Single<T>): Single<T> = source.applySchedulersSingle()

/** Applies [filter] to the list and keeps it for the next start, under the key the model loads it from. */
fun ContentListViewModel.onSetFilter(filter: FilterState) {
    filterStates.onNext(filter)
    preferences.edit().putString(StringDecoder.decode(-1534839603260367L), Gson().toJson(filter)).apply()
}

/** Puts the filter back to its default (every author, every type). */
fun ContentListViewModel.onClearFilter() = onSetFilter(FilterState.createDefault())

/** Makes the list read its contents again, under the current filter. */
fun ContentListViewModel.getContentList() = filterStates.onNext(filterStates.value ?: FilterState.createDefault())
