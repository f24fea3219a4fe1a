package values

/** A value that DialogHelpers.buildString appends between a prefix and a suffix (by its toString). */
interface PrintableValue
