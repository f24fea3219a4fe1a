package providers

import android.content.SharedPreferences
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.locations.data.LocationsLoader
import com.quadatro.orgovik.features.locations.data.LocationsRepository
import com.quadatro.orgovik.features.locations.data.OrganizationRepository
import com.quadatro.orgovik.features.organizations.data.OrganizationCacheManager
import javax.inject.Provider

/**
 * One of AppComponentImpl's bindings over a single provider, chosen by kind: 1 WorkTrackerRepository
 * (preferences), 2 LocationsLoader (locations repository), 3 OrganizationCacheManager
 * (organization repository). A new value on each get(); the component wraps it to keep one.
 */
class KindedProvider<T>(private val source: Provider<*>, private val kind: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        1 -> WorkTrackerRepository(source.get() as SharedPreferences)
        2 -> LocationsLoader(source.get() as LocationsRepository)
        3 -> OrganizationCacheManager(source.get() as OrganizationRepository)
        else -> throw IllegalArgumentException(kind.toString())
    } as T
}
