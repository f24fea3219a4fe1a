package polling

/** The location nodes' poll repository (the DI graph's name for it). */
typealias LocationRepository = location.LocationRepository

/** The other polls' interactor (the DI graph's name for it). */
typealias LocationCache = interactors.OtherPollInteractor
