package polls

import com.quadatro.core.data.db.AppDatabase
import com.quadatro.orgovik.features.polls.data.PollDataStore

/** The polls' local data (database and change tracker) as the location polls read it. */
class PollsInteractor(val pollsData: PollDataStore) {
    val database: AppDatabase get() = pollsData.database
}
