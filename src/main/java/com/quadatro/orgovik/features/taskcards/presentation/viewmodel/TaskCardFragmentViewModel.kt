/*
 * Holds the state behind the task card screen: a sort pair and a filter restored from JSON in
 * shared preferences, a stream of all task rows from the repository's database, and a selected
 * index. Each restore falls back to a default whenever loadJsonPref returns null.
 * markCommentAsShown clears a comment's new flag and writes the task's whole comment list back
 * through the DAO. That subscription is added to disposables, which onCleared disposes, so it ends
 * with the view model.
 */
package com.quadatro.orgovik.features.taskcards.presentation.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.model.Comment
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.FullTaskCommentsUpdate
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.tasklist.data.FilterState
import com.quadatro.orgovik.features.tasklist.data.SortState
import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import strings.StringDecoder

class TaskCardFragmentViewModel(
        val repository: DataRepository,
        preferences: SharedPreferences
) : ViewModel() {

    val disposables = CompositeDisposable()

    var selectedIndex: Int? = null
    /**
     * First is the primary sort, defaulting to descending startDate; second is the secondary sort,
     * defaulting to no sorting. Each is loaded on its own, so one can be restored while the other
     * falls back.
     */
    var sortState = MutableLiveData<Pair<SortState, SortState>>(run {
        val state: SortState = loadJsonPref(-1975348629007311L, preferences, StringDecoder.decode(-1975309974301647L), Gson(), SortState::class.java) ?: SortState.defaultStartState()
        val stateEnd: SortState = loadJsonPref(-1975417348484047L, preferences, StringDecoder.decode(-1975352923974607L), Gson(), SortState::class.java) ?: SortState.defaultEndState()
        state to stateEnd
    })
    var filterState = MutableLiveData<FilterState>(
            loadJsonPref(-1975473183058895L, preferences, StringDecoder.decode(-1975421643451343L), Gson(), FilterState::class.java) ?: FilterState.createEmpty()
    )
    /**
     * Obtained once, at construction, from the column DAO's observeAll.
     */
    val tasks = repository.database.getColumnDao().observeAll()
    var lastUpdate: Long = 0

    override fun onCleared() {
        disposables.dispose()
    }

    fun markCommentAsShown(task: FullTask, comment: Comment) {
        // The task's own list is changed in place: only the first comment with a matching id loses
        // its new flag. If none matches or the list is null, nothing changes, and the list is
        // still written unchanged.
        val comments = task.comments?.apply {
            firstOrNull { it.id == comment.id }?.apply {
                isNew = false
            }
        }

        // Writes the full comment list keyed by task.id, not just the one comment; the empty
        // lambda means completion needs no action, and addTo ties the subscription to disposables.
        repository.database.getColumnDao().updateComments(FullTaskCommentsUpdate(task.id, comments))
                .applySchedulersCompletable()
                .subscribeCompletableAndTrace {}
                .addTo(disposables)
    }
}
