/*
 * Returns true when the selected ids hold this location's id or when the subjects list has at
 * least one item, so an empty id list still gives true if subjects exist.
 */
package com.quadatro.orgovik.features.locations.presentation.viewmodel

import io.reactivex.functions.BiFunction

class ContainsOrNotEmptyCombiner(private val locationId: Long)
    : BiFunction<List<Long>, List<*>, Boolean> {

    override fun apply(idsList: List<Long>,
                       subjectsList: List<*>): Boolean {
        return idsList.contains(locationId) || subjectsList.isNotEmpty()
    }
}
