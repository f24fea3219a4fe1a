package polling

import com.quadatro.orgovik.features.polls.data.PollDataStore

/**
 * The other polls' interactor under the DI graph's name (a class, since the Java graph names it);
 * the instance it holds is a polls.PollsInteractor.
 */
open class LocationCache(pollDataStore: PollDataStore) : interactors.OtherPollInteractor(pollDataStore)
