package bindings

import com.quadatro.core.data.DataRepository
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.domain.TaskLocationsInteractor
import com.quadatro.orgovik.features.locationsMap.domain.MapInterractor
import com.quadatro.orgovik.features.requests.data.RequestStepRepository
import content.ContentRepository
import javax.inject.Provider

/**
 * One of AppComponentImpl's bindings, chosen by kind from two providers: 1 ContentRepository and
 * 2 LocationsRepository (database, api), 3 MapInterractor (data repository, task locations), 4
 * RequestStepRepository (database, api). A new value on each get(); the component wraps it in
 * DoubleCheck to keep one.
 */
class DependencyProvider(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> ContentRepository(first.get() as AppDatabase, second.get() as OrganizerApi)
        2 -> LocationsRepository(first.get() as AppDatabase, second.get() as OrganizerApi)
        3 -> MapInterractor(first.get() as DataRepository, second.get() as TaskLocationsInteractor)
        4 -> RequestStepRepository(first.get() as AppDatabase, second.get() as OrganizerApi)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
