package com.quadatro.orgovik.features.qr.presentation.view

import androidx.lifecycle.MutableLiveData
import com.quadatro.orgovik.features.tasklist.presentation.adapters.TaskListAdapter

/** The rows the task list shows now (tasks and section headers). */
internal val TaskListAdapter.displayedItems: List<Any> get() = tasksWithSections

/** Hands on a new value (the task list's time-update channel is a LiveData). */
internal fun <T> MutableLiveData<T>.onNext(value: T) {
    this.value = value
}
