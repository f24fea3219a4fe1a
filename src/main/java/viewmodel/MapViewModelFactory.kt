/*
 * Ignores the requested class and always returns a MapViewModel over the preferences, leaving its
 * interactor unset.
 */
package viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds GeoMapFragment's MapViewModel, which needs only the preferences. */
class MapViewModelFactory(private val preferences: SharedPreferences) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MapViewModel(preferences) as T
}
