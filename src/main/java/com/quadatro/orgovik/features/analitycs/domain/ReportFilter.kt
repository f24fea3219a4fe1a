/*
 * Immutable bundle of four required chart data sets and a list of field name strings, compared and
 * copied as a data class.
 */
package com.quadatro.orgovik.features.analitycs.domain

import com.github.mikephil.charting.data.BarDataSet

data class ReportFilter (
    val dateFrom: BarDataSet,
    val dateTo: BarDataSet,
    val compareFrom: BarDataSet,
    val compareTo: BarDataSet,
    val fields: List<String>
)
