/*
 * Wraps a column id in a data class, giving value equality and hashing.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

data class ColumnKey(
    val columnId: String
)
