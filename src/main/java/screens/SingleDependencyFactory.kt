package screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view-model factory over one dependency (a repository or interactor): it builds the asked view
 * model through its constructor that takes just that dependency (RequestMembersViewModel(interactor)).
 */
class SingleDependencyFactory(private val dependency: Any) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        for (constructor in modelClass.constructors) {
            val types = constructor.parameterTypes
            if (types.size == 1 && types[0].isInstance(dependency)) {
                return modelClass.cast(constructor.newInstance(dependency))!!
            }
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
