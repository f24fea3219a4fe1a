/*
 * Acts as a ViewModelProvider.Factory for four different view models. Each constructor overload
 * records a kind code and stores its two dependencies in untyped fields. create then casts those
 * fields back according to kind. The model is chosen by kind alone, not by modelClass, so callers
 * must request the class that matches the constructor they used.
 */
package app.content.list

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.locations.LocationHierarchyLoader
import com.quadatro.core.data.DataRepository
import com.quadatro.orgovik.features.supporters.domain.SupporterListUseCase
import com.quadatro.orgovik.features.votercard.presentation.viewmodel.VoterViewModel
import com.quadatro.orgovik.features.ware.data.WareRepository
import com.quadatro.orgovik.features.ware.presentation.viewmodel.WareRepoViewModel
import content.ContentRepository
import ui.viewmodel.TableStateViewModel

class ContentViewModelFactory : ViewModelProvider.Factory {

    /**
     * Selects what create builds: 0 content list, 1 table state, 2 voter, and any other value the
     * ware repository model.
     */
    @JvmField
    val kind: Int
    @JvmField
    val second: Any?
    @JvmField
    val first: Any?

    constructor(
        repository: ContentRepository,
        preferences: SharedPreferences
    ) : super() {
        this.kind = 0
        this.first = preferences
        this.second = repository
    }

    constructor(
        repository: SupporterListUseCase,
        preferences: SharedPreferences
    ) : super() {
        this.kind = 1
        this.first = preferences
        this.second = repository
    }

    /**
     * Kind 2 stores the location loader in first, where the other overloads store preferences.
     */
    constructor(
        repository: DataRepository,
        locationHierarchyLoader: LocationHierarchyLoader
    ) : super() {
        this.kind = 2
        this.first = locationHierarchyLoader
        this.second = repository
    }

    constructor(preferences: SharedPreferences, repository: WareRepository) : super() {
        this.kind = 3
        this.first = preferences
        this.second = repository
    }

    /**
     * The casts on first and second mirror how each constructor filled them. The final cast to T
     * is unchecked, so a mismatched class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> ContentListViewModel(second as ContentRepository, first as SharedPreferences)
            1 -> TableStateViewModel(
                second as SupporterListUseCase,
                first as SharedPreferences
            )
            2 -> VoterViewModel(second as DataRepository, first as LocationHierarchyLoader)
            else -> WareRepoViewModel(first as SharedPreferences, second as WareRepository)
        } as T
}
