package location

/** The location nodes' poll repository, as the poll view models name it. */
typealias LocationRepository = polling.LocationRepository
