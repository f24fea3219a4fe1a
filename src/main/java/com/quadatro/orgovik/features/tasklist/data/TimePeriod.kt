/*
 * Holds an optional start and end date plus a custom-period flag as a Serializable value, with
 * equality and hashing taken over all three fields.
 */
package com.quadatro.orgovik.features.tasklist.data

import strings.StringDecoder
import java.io.Serializable
import java.util.Date

data class TimePeriod(
    val startDate: Date?,
    val endDate: Date?,
    var isCustomPeriod: Boolean = false
): Serializable {

    override fun equals(other: Any?): Boolean = this === other || other is TimePeriod &&
            startDate == other.startDate &&
            endDate == other.endDate &&
            isCustomPeriod == other.isCustomPeriod

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so open-ended periods still
        // hash; the flag adds 1 or 0, keeping hashing in step with equals.
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + (if (isCustomPeriod) 1 else 0)
        return result
    }

    override fun toString(): String =
        "${StringDecoder.decode(-1727520426093519L)}$startDate" +
                "${StringDecoder.decode(-1727614915374031L)}$endDate" +
                "${StringDecoder.decode(-1727662160014287L)}$isCustomPeriod)"
}
