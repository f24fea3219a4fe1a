package values

/**
 * A value that DialogHelpers.buildString appends between a prefix and a suffix: its text is its
 * toString().
 */
interface PrintableValue
