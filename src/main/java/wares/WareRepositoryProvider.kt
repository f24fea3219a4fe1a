package wares

import com.quadatro.core.data.OrganizerApi
import com.quadatro.orgovik.features.ware.data.WareRepository
import javax.inject.Provider

/**
 * AppComponentImpl's WareRepository binding (kind 1): the store's repository over the organizer
 * API. A new value on each get(); the component wraps it to keep one.
 */
class WareRepositoryProvider(private val api: Provider<OrganizerApi>, private val kind: Int) : Provider<WareRepository> {
    override fun get(): WareRepository = WareRepository(api.get())
}
