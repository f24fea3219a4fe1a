package polls

/** The other polls' interactor, as the providers name it (core-data's polls/OtherPollInteractor.kt gives its other name). */
typealias PollsInteractor = interactors.OtherPollInteractor
