package com.quadatro.orgovik.features.analitycs.domain

import com.github.mikephil.charting.data.BarDataSet

/**
 * Two date pairs, the report range and the compare range, plus field names.
 */
data class ReportFilter (
    val dateFrom: b_2,
    val dateTo: b_2,
    val compareFrom: b_2,
    val compareTo: b_2,
    val fields: List<String>
)
