/*
 * Pairs two chart data sets, the second optional, with field name strings.
 */
package com.quadatro.orgovik.features.analitycs.domain

import com.github.mikephil.charting.data.BarDataSet

data class FieldsFilter(
    val dateFrom: BarDataSet,
    val fields: List<String>,
    val dateTo: BarDataSet?
)
