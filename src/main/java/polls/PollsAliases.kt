package polls

/** The other polls' interactor, as the providers and the action functions name it. */
typealias PollsInteractor = interactors.OtherPollInteractor

typealias OtherPollInteractor = interactors.OtherPollInteractor
