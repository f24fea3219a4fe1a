/*
 * Keeps a live count of change-history entries and builds backup archives for the settings screen.
 * At construction, a coroutine in viewModelScope collects the history DAO's stream on the IO
 * dispatcher and writes each list's size into historyCount. createBackup packs fixed app
 * directories through the history tracker off the main thread, then reports the archive's result
 * pair through a callback.
 */
package com.quadatro.orgovik.features.settings.presentation.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quadatro.core.data.DataRepository
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.features.media.data.MediaRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import com.quadatro.orgovik.workers.FileUploadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn

class SettingsListViewModel(
    repository: DataRepository,
    private val historyTracker: ChangesHistoryTrackerRepository,
    preferences: SharedPreferences
) : ViewModel() {
    /**
     * Returns a new SettingsListViewModel whatever modelClass is requested, cast to T without a
     * check.
     */
    open class ViewModelFactory(
        private val dataRepository: DataRepository,
        private val historyTracker: ChangesHistoryTrackerRepository,
        private val preferences: SharedPreferences
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SettingsListViewModel(dataRepository, historyTracker, preferences) as T
        }
    }

    /** The factory under the name the app's DI component builds it by. */
    class Factory(
        dataRepository: DataRepository,
        historyTracker: ChangesHistoryTrackerRepository,
        preferences: SharedPreferences
    ) : ViewModelFactory(dataRepository, historyTracker, preferences)

    /**
     * Holds 0 until the DAO emits its first list, then that list's size; five stored changes give
     * 5.
     */
    val historyCount = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            // flowOn runs only the upstream query on IO, so collection and the writes to
            // historyCount stay in viewModelScope and stop when the ViewModel is cleared.
            historyTracker.database.changesHistoryDao().observeAll().flowOn(Dispatchers.IO).collectAndTrace {
                historyCount.value = it.size
            }
        }
    }

    fun createBackup(onCreated: (String, Long) -> Unit) {
        viewModelScope.launch {
            val archiveInfo = withContext(Dispatchers.IO) {
                // The poll record directory is passed in a list of its own, and the other five
                // directories in a second list.
                historyTracker.createBackupArchives(
                    listOf(
                        FileUploadWorker
                            .getPollRecordDirectory()
                    ),
                    listOf(*
                        arrayOf(
                            FileUploadWorker
                                .getFileDirectory(),
                            GeoPointRepository
                                .getLogDir(),
                            GeoPointRepository
                                .getRootDir(),
                            MediaRepository
                                .getUploadDir(),
                            MediaRepository
                                .getDeletionDir()
                        )
                    )
                )
            }

            // Runs after the IO block returns, back in viewModelScope's context, passing the
            // pair's String and Long in order.
            onCreated(archiveInfo.first, archiveInfo.second)
        }
    }
}
