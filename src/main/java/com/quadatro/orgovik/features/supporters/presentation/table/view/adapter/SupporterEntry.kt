/*
 * One supporter row; voted is var so click handlers change it in place.
 */
package com.quadatro.orgovik.features.supporters.presentation.table.view.adapter

data class SupporterEntry(
        val id: Long,
        val name: String,
        val phone: String,
        var voted: Boolean = false,
)
