package bindings

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.features.territories.data.GeoPointRepository
import javax.inject.Provider

/**
 * AppComponentImpl's GeoPointRepository binding (kind 1): the database, the organizer API and the
 * changes tracker. A new value on each get(); the component wraps it to keep one.
 */
class GeoPointRepositoryFactory(
    private val database: Provider<AppDatabase>,
    private val api: Provider<OrganizerApi>,
    private val changesTracker: Provider<ChangesHistoryTrackerRepository>,
    private val kind: Int
) : Provider<GeoPointRepository> {
    override fun get(): GeoPointRepository = GeoPointRepository(database.get(), api.get(), changesTracker.get())
}
