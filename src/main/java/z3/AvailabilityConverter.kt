package z3

/** The same converter under the short package some generated DAOs import. */
typealias AvailabilityConverter = converters.AvailabilityConverter
