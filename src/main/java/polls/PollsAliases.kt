package polls

import com.quadatro.orgovik.features.polls.data.PollDataStore

/**
 * The other polls' interactor the providers build (a class, since the Java providers construct
 * it); core-data's polls/OtherPollInteractor.kt gives its Kotlin name.
 */
class PollsInteractor(pollDataStore: PollDataStore) : polling.LocationCache(pollDataStore)
