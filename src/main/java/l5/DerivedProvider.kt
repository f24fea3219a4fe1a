package l5

import android.content.SharedPreferences
import com.quadatro.orgovik.features.global.data.WorkTrackerRepository
import javax.inject.Provider

/**
 * Builds a repository from the preferences of [preferences] on each get(); [kind] 1 (the only one
 * App uses) gives the WorkTrackerRepository.
 */
class DerivedProvider(
    private val preferences: Provider<SharedPreferences>,
    private val kind: Int
) : Provider<WorkTrackerRepository> {
    override fun get(): WorkTrackerRepository = WorkTrackerRepository(preferences.get())
}
