/*
 * Pairs chart entries with their axis labels. Equality and hashing cover both lists by content, so
 * instances built from equal lists compare equal.
 */
package com.quadatro.orgovik.features.analitycs.domain

class ChartPoints(
    val entries: List<com.github.mikephil.charting.data.Entry>,
    val labels: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartPoints) return false

        if (entries != other.entries) return false
        if (labels != other.labels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entries.hashCode()
        result = 31 * result + labels.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is built from decoded pieces around both lists.
        return strings.StringDecoder.decode(-1584257496968143L) + entries + strings.StringDecoder.decode(-1584347691281359L) + labels + ")"
    }
}
