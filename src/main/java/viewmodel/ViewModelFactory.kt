/*
 * The constructor used, not the requested class, decides the model: a ware repository means
 * WareCardViewModel, otherwise MapViewModel gets the interactor.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor
import com.quadatro.orgovik.features.ware.data.WareRepository
import com.quadatro.orgovik.features.ware.presentation.viewmodel.WareCardViewModel

/**
 * Builds MapFragment's MapViewModel (with the map interactor that loads the task's houses) or,
 * made with a ware repository, the ware card's WareCardViewModel.
 */
class ViewModelFactory private constructor(
    private val preferences: SharedPreferences,
    private val interactor: MapInterractor?,
    private val wareRepository: WareRepository?
) : ViewModelProvider.Factory {

    /**
     * Map variant: no ware repository, so create builds MapViewModel.
     */
    constructor(interactor: MapInterractor, preferences: SharedPreferences) : this(preferences, interactor, null)

    /**
     * Ware variant: the null interactor is never read.
     */
    constructor(preferences: SharedPreferences, repository: WareRepository) : this(preferences, null, repository)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (wareRepository != null) {
            WareCardViewModel(preferences, wareRepository) as T
        } else {
            // Only reached through the map constructor, whose interactor is non-null, so the !!
            // holds.
            MapViewModel(preferences).also { it.interactor = interactor!! } as T
        }
}
