/*
 * Creates one of three view models, chosen by which constructor built the factory. Each
 * constructor records a mode and a dependency of a different type along with SharedPreferences.
 * create then switches on mode, casts dependency back and passes preferences to whichever model it
 * builds.
 */
package settings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import com.quadatro.orgovik.features.territories.presentation.tree.viewmodel.TreeViewModel
import com.quadatro.orgovik.features.user.presentation.viewmodel.UserCardViewModel
import app.location.search.Repositories
import storage.PreferencesStore

class SettingsViewModelFactory : ViewModelProvider.Factory {

    // 0 creates a PreferencesStateViewModel, 1 a TreeViewModel, 2 a UserCardViewModel.
    val mode: Int
    val preferences: SharedPreferences
    /**
     * Typed as Any because it holds a PreferencesStore, a TreeInterractor or a Repositories
     * depending on mode; every cast in create relies on that pairing.
     */
    val dependency: Any

    constructor(
        preferences: SharedPreferences,
        store: PreferencesStore,
    ) {
        mode = 0
        this.preferences = preferences
        dependency = store
    }

    /**
     * modelClass is ignored, so the requested class is not checked against the model that is
     * returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (mode) {
            0 -> {
                val viewModel = PreferencesStateViewModel(preferences, dependency as PreferencesStore)
                viewModel as T
            }

            1 -> {
                val viewModel = TreeViewModel(dependency as TreeInterractor, preferences)
                viewModel as T
            }

            else -> {
                // Reached only in mode 2, which only the Repositories constructor sets.
                val viewModel = UserCardViewModel(dependency as Repositories, preferences)
                viewModel as T
            }

        }

    constructor(treeInterractor: TreeInterractor, preferences: SharedPreferences) {
        mode = 1
        dependency = treeInterractor
        this.preferences = preferences
    }

    constructor(geoPointCallback: Repositories, preferences: SharedPreferences) {
        mode = 2
        dependency = geoPointCallback
        this.preferences = preferences
    }
}
