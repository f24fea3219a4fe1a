package qd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.poll.Poll
import repository.RequestRepository

/** Where the filter's properties come from: the request repository's property polls. */
class PropertySource(private val repository: RequestRepository) {
    internal fun getProperties(): List<Poll> = repository.getPolls()
}

/** The property filter's list screen: the properties it offers. */
class FilterViewModel(val propertySource: PropertySource) : ViewModel()

class FilterViewModelFactory(private val repository: RequestRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FilterViewModel(PropertySource(repository)) as T
}
