/*
 * Row header model; the adapter shows name as each row's label.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

data class RowHeader(val id: Long, val name: String)
