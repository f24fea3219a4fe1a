package screens

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The screens' view-model factory: it holds one dependency (a repository or interactor) and the
 * preferences, and builds the asked view model through its constructor that takes those two, in
 * the order that constructor declares them (TodoListViewModel(CalendarRepository, prefs),
 * GeoCardViewModel(TreeInterractor, prefs), WareRepoViewModel(prefs, WareRepository), ...).
 */
class ViewModelFactory(
    private val dependency: Any,
    private val preferences: SharedPreferences
) : ViewModelProvider.Factory {

    constructor(preferences: SharedPreferences, dependency: Any) : this(dependency, preferences)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        for (constructor in modelClass.constructors) {
            val types = constructor.parameterTypes
            if (types.size != 2) continue
            if (types[0].isInstance(dependency) && types[1].isInstance(preferences)) {
                return modelClass.cast(constructor.newInstance(dependency, preferences))!!
            }
            if (types[0].isInstance(preferences) && types[1].isInstance(dependency)) {
                return modelClass.cast(constructor.newInstance(preferences, dependency))!!
            }
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
