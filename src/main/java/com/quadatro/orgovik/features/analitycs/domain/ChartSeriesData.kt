/*
 * Pairs a bar data set with its labels. Equality and hashing cover both, with the series compared
 * through BarDataSet's own equals.
 */
package com.quadatro.orgovik.features.analitycs.domain

class ChartSeriesData(
    val series: com.github.mikephil.charting.data.BarDataSet,
    val labels: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartSeriesData) return false

        if (series != other.series) return false
        if (labels != other.labels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = series.hashCode()
        result = 31 * result + labels.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is built from decoded pieces around the series and labels.
        return strings.StringDecoder.decode(-1583518762593231L) + series + strings.StringDecoder.decode(-1583613251873743L) + labels + ")"
    }
}
