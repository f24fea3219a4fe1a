/*
 * Matches a location only when its title equals the given title, ignoring case, and its type
 * equals the given type.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.Location

internal class CachedLocationsFindForParentMatch(val title: String, val type: Location.Type): (Location) -> Boolean { override fun invoke(location: Location) = location.let { it.title.equals(title, true) && it.type == type }}
