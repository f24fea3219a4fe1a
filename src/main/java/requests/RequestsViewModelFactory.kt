/*
 * Builds one of two view models, depending on which constructor made the factory. Each constructor
 * stores its argument in dependency and sets mode, and create casts dependency back to the type
 * that mode implies.
 */
package requests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadatro.orgovik.features.requests.domain.RequestsInterator
import com.quadatro.orgovik.features.requests.presentation.types.viewmodel.RequestTypesViewModel
import repository.RequestRepository

class RequestsViewModelFactory : ViewModelProvider.Factory {

    // 0 creates a RequestTypeSearchViewModel, 1 creates a RequestTypesViewModel.
    val mode: Int
    val dependency: Any

    constructor(requestsInterator: RequestsInterator) {
        mode = 1
        dependency = requestsInterator
    }

    /**
     * modelClass is never consulted; mode alone picks the view model, and the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (mode) {
            0 -> RequestTypeSearchViewModel(dependency as RequestRepository) as T
            else -> RequestTypesViewModel(
                interactor = dependency as RequestsInterator
            )  as T
        }
    }

    constructor(repository: RequestRepository) {
        mode = 0
        dependency = repository
    }
}
