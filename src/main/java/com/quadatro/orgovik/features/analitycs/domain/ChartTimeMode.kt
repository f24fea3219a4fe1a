/*
 * Serializable wrapper of the chart time type; createDefault starts charts in DAYS mode.
 */
package com.quadatro.orgovik.features.analitycs.domain

data class ChartTimeMode (
    val mode: ChartTimeType
) : java.io.Serializable {
    override fun toString(): String {
        return strings.StringDecoder.decode(-1584656928926671L) + mode + ")"
    }

    companion object {
        fun createDefault() : ChartTimeMode {
            return ChartTimeMode(mode = ChartTimeType.DAYS)
        }
    }
}
