package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor

/** Builds MapFragment's MapViewModel with the map interactor that loads the task's houses. */
class ViewModelFactory(
    private val interactor: MapInterractor,
    private val preferences: SharedPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MapViewModel(preferences).also { it.interactor = interactor } as T
}
