package app.locations

/** The poll screens' location repository (ProviderFactory kind 2 builds it). */
typealias LocationRepository = location.LocationRepository
