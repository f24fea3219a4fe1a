/*
 * Wires four providers into a MediaRepository and asks each one for its value only inside get().
 * Each get() therefore builds a new repository from whatever the providers hand back at that
 * moment.
 */
package pe

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import com.quadatro.orgovik.features.media.data.MediaRepository
import javax.inject.Provider

/** Builds a MediaRepository from its four sources on each get() (the workers' media access). */
class RepositoryProviderFactory(
    private val database: Provider<AppDatabase>,
    private val api: Provider<OrganizerApi>,
    private val workTracker: Provider<WorkTrackerRepository>,
    private val changesHistoryTracker: Provider<ChangesHistoryTrackerRepository>
) : Provider<MediaRepository> {
    /**
     * The values are passed by position, in this order: database, API, work tracker, then
     * changes-history tracker.
     */
    override fun get(): MediaRepository =
        MediaRepository(database.get(), api.get(), workTracker.get(), changesHistoryTracker.get())
}
