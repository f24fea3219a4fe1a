package com.quadatro.orgovik.features.analitycs.domain

/** Period a dashboard chart groups its values by. */
enum class ChartTimeType {
    DAYS,
    WEEKS,
    MOUNTHS,
}
