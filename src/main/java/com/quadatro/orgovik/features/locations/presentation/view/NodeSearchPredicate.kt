/*
 * Does a case-insensitive substring match of a node name against searchPart in the default locale,
 * with null never matching; LocationsTreeFilter builds one for each filter part.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import java.util.Locale

internal class NodeSearchPredicate(
    private val searchPart: String
) : (String?) -> Boolean {

    override fun invoke(name: String?) =
        name?.lowercase(Locale.getDefault())?.contains(searchPart.lowercase(Locale.getDefault())) ?: false
}
