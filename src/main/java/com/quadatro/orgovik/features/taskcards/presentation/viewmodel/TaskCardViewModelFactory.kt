/*
 * Builds the view models for the task card and task list screens from one repository and one
 * preferences instance, picking the screen by type rather than by the requested class.
 */
package com.quadatro.orgovik.features.taskcards.presentation.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.taskcolor.TaskListViewModel

import com.quadatro.core.data.DataRepository

class TaskCardViewModelFactory(val repository: DataRepository, val preferences: SharedPreferences, val type: Int) : ViewModelProvider.Factory {

    // type 0 builds the task card view model, any other value the task list one
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            // modelClass is ignored and the cast to T is unchecked, so a request whose class does
            // not match type fails only where the result is used.
            0 -> TaskCardFragmentViewModel(repository, preferences) as T
            else -> TaskListViewModel(repository, preferences) as T
        }
    }
}
