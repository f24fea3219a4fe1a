package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// Comparable duration whose own raw value is always zero; the companion works on raw encoded values.
class Duration : Comparable<Duration> {

    /**
     * All instances compare equal, consistent with equals and hashCode.
     */
    override fun compareTo(other: Duration): Int {
        // Every instance holds the raw value zero.
        return compareRaw(0L, 0L)
    }

    override fun equals(other: Any?): Boolean {
        return other is Duration
    }

    override fun hashCode(): Int {
        return 0L.hashCode()
    }

    override fun toString(): String {
        return "0s"
    }

    companion object {
        init {
            // Loads DurationConstants before the bounds below are set.
            @Suppress("UNUSED_VARIABLE")
            val constant = DurationConstants.value
        }

        @JvmField
        val INFINITE: Long = Long.MAX_VALUE

        @JvmField
        val NEG_INFINITE: Long = -9223372036854775805L

        @JvmStatic
        fun compareRaw(value: Long, other: Long): Int {
            val bits = value xor other
            // Same sign but different units: the unit bit decides.
            if (bits >= 0L && (bits.toInt() and 1) != 0) {
                // Example: value 3 against other 4 gives bits 7 and diff 1, so value ranks higher.
                val diff = (value.toInt() and 1) - (other.toInt() and 1)
                // For negative values the unit ordering is reversed.
                return if (isNegative(value)) -diff else diff
            }
            // Same unit or opposite signs: a plain signed comparison of the raw longs.
            return value.compareTo(other)
        }

        @JvmStatic
        fun isInfinite(value: Long): Boolean {
            return value == INFINITE || value == NEG_INFINITE
        }

        @JvmStatic
        fun toLong(value: Long, unit: DurationUnit): Long {
            // Both infinities map to the Long bounds whatever the unit.
            return when (value) {
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> {
                    val amount = value shr 1
                    // The lowest bit holds the unit: 0 for nanoseconds, 1 for milliseconds.
                    val sourceUnit = if ((value.toInt() and 1) == 0) {
                        DurationUnit.NANOSECONDS
                    } else {
                        DurationUnit.MILLISECONDS
                    }
                    // Example: raw 7 is 3 milliseconds, which gives 0 in SECONDS; convert
                    // truncates and clamps overflow.
                    unit.toTimeUnit().convert(amount, sourceUnit.toTimeUnit())
                }
            }
        }

        @JvmStatic
        fun isNegative(value: Long): Boolean {
            return value < 0L
        }
    }
}
