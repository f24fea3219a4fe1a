package com.quadatro.orgovik.features.global.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.quadatro.core.data.mapper.hashIdPair
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.global.domain.DayProgressKey
import com.quadatro.orgovik.features.global.domain.IdEntry
import com.quadatro.orgovik.features.global.domain.TimeList
import strings.StringDecoder
import analytics.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.absoluteValue

/**
 * Data layer repository for managing work progress tracking
 */
class WorkTrackerRepository @Inject constructor(
    private val preferences: SharedPreferences
) {
    // Date format for day comparison
    private val dateFormat = SimpleDateFormat(
        StringDecoder.decode(-1955007663893455L),
        Locale(StringDecoder.decode(-1955054908533711L), StringDecoder.decode(-1955067793435599L))
    )

    /**
     * Gets the entry count of every progress key
     *
     * @param forToday only count entries for today or all entries
     * @return HashMap with key text and count data
     */
    fun getDayProgressSummary(forToday: Boolean): HashMap<String, Int> {
        // Every key appears in the result, and a key with no stored list counts 0.
        val entries = DayProgressKey.values().map {
            it.text to (preferences.loadJsonPref<TimeList>(it.text)?.list?.count { item ->
                if (forToday) item.time.isToday() else true
            } ?: 0)
        }

        return HashMap(entries.toMap())
    }

    /**
     * Gets the tracked timestamps
     * Excludes KEY_FLAT_ADDED_COUNT and KEY_VOTER_ADDED_COUNT
     *
     * @return list of timestamps
     */
    fun getTrackedTimes(countForDayOnly: Boolean): List<Long> {
        // Exclude the flat and voter counters
        val keysToProcess = DayProgressKey.values()
            .filter { it != DayProgressKey.KEY_FLAT_ADDED_COUNT && it != DayProgressKey.KEY_VOTER_ADDED_COUNT }

        // Keys with no stored list add nothing, so the result may be empty.
        return keysToProcess
            .flatMap { preferences.loadJsonPref<TimeList>(it.text)?.list ?: emptyList() }
            .map { it.time }
            .filter { if (countForDayOnly) it.isToday() else true }
    }

    /**
     * Checks if the day has changed
     *
     * @return true if day reset is needed
     */
    fun isDayReset(): Boolean {
        // A value of 0 means no reset time has been saved yet.
        val lastSavedDate = preferences.getLong(StringDecoder.decode(-1955080678337487L), 0L)

        // Determine if day reset is needed
        val yesterday = dateFormat.format(Date(lastSavedDate))
        val today = dateFormat.format(Date(System.currentTimeMillis()))
        // Days are compared by their formatted strings, so only the fields in the pattern matter.
        // A missing saved time never asks for a reset.
        val needToReset = yesterday != today && lastSavedDate != 0L

        // Reset data on the first app start
        if (lastSavedDate == 0L) {
            // First app launch
            resetAll()
        }

        // Outside the production flavor this is always false, though the first-launch reset above
        // still runs.
        return needToReset && Analytics.productionFlavor
    }

    /**
     * Check if timestamp is from today
     *
     * @return true if the timestamp is from today
     */
    fun Long.isToday(): Boolean {
        val savedDate = dateFormat.format(Date(this))
        val today = dateFormat.format(System.currentTimeMillis())
        return savedDate == today
    }

    // region Data operations

    /**
     * Adds a new timestamp for the specified progress key
     */
    fun addEntry(key: DayProgressKey, userId: Long, objectId: Long = 0L) {
        val id = hashIdPair(userId, objectId).absoluteValue
        val _timeNow = TimeList(
            (preferences.loadJsonPref<TimeList>(
                key.text
            )?.list?.apply {
                // distinctBy keeps the first entry per id, so adding an existing pair again keeps
                // its original timestamp.
                add(IdEntry(id, System.currentTimeMillis()))
            }?.distinctBy { it.id }
                ?: listOf(IdEntry(id, System.currentTimeMillis()))).toMutableList())
        preferences.edit {
            // The whole list is serialized and rewritten on every call.
            putString(key.text, Gson().toJson(_timeNow))
        }
    }

    /**
     * Adds a new timestamp for the specified progress key
     */
    fun recordNow(key: DayProgressKey) {
        val _timeNow = TimeList(
            ((preferences.loadJsonPref<TimeList>(
                key.text
            )?.list ?: listOf()) + IdEntry(System.currentTimeMillis(), System.currentTimeMillis())).toMutableList()
        )
        preferences.edit {
            putString(key.text, Gson().toJson(_timeNow))
        }
    }

    /**
     * Resets all progress data
     */
    fun resetAll() {
        // The reset time is saved in its own edit. After that, every key, including the flat and
        // voter counters, is overwritten with an empty list.
        preferences.edit().putLong(StringDecoder.decode(-1955724923431887L), System.currentTimeMillis()).apply()
        preferences.edit {
            DayProgressKey.values().forEach { key ->
                val emptyList = TimeList(ArrayList())
                putString(key.text, Gson().toJson(emptyList))
            }
        }
    }
    // endregion
}
