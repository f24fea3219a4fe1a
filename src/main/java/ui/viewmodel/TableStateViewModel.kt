/*
 * Holds the sort and filter state for a supporter table as LiveData. It is seeded at construction
 * from JSON in the given SharedPreferences, and falls back to the defaults when loadJsonPref
 * returns null. The repository is kept only as a public property.
 */
package ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quadatro.core.system.dialogs.loadJsonPref
import com.quadatro.orgovik.features.supporters.data.TableFilterState
import com.quadatro.orgovik.features.supporters.data.TableSortState
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase
import strings.StringDecoder

class TableStateViewModel(
    val repository: SupporterListUseCase,
    preferences: SharedPreferences
) : ViewModel() {

    /**
     * The primary and secondary sorts load on their own. If only one returns null, only that half
     * takes its default, and the other keeps the stored value.
     */
    var sortState: MutableLiveData<Pair<TableSortState, TableSortState>> =
        MutableLiveData(
            (loadJsonPref(-1201008975211471L, preferences, StringDecoder.decode(-1200901601029071L), Gson(), TableSortState::class.java)
                ?: TableSortState.defaultPrimary()) to
                (loadJsonPref(-1201146414164943L, preferences, StringDecoder.decode(-1201013270178767L), Gson(), TableSortState::class.java)
                    ?: TableSortState.defaultSecondary())
        )

    /**
     * Uses the default filter when nothing loads from preferences.
     */
    var filterState: MutableLiveData<TableFilterState> =
        MutableLiveData(
            loadJsonPref(-1201266673249231L, preferences, StringDecoder.decode(-1201150709132239L), Gson(), TableFilterState::class.java)
                ?: TableFilterState.defaultState()
        )

    /**
     * Stays null until something assigns it.
     */
    var lastPosition: Int? = null
}
