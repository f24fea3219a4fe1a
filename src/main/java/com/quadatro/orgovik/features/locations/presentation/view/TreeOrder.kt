/*
 * Sorts location and organization tree children with their comparators, one extension per tree
 * type; each returns a new sorted list and leaves the receiver as it was.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.orgovik.features.locations.data.LocationsTreeComparator
import com.quadatro.orgovik.features.locations.data.OrganizationsTreeComparator

/** A node's children in the order the trees show them: by title. */
@JvmName("orderedLocationsForTree")
fun List<LocationsTreeObj>.orderedForTree(): List<LocationsTreeObj> =
    sortedWith(LocationsTreeComparator<LocationsTreeObj>() as Comparator<in LocationsTreeObj>)

/**
 * Both overloads erase to the same JVM signature on List, so the distinct JvmName on each keeps
 * them from clashing.
 */
@JvmName("orderedOrganizationsForTree")
fun List<OrganizationsTreeObj>.orderedForTree(): List<OrganizationsTreeObj> =
    sortedWith(OrganizationsTreeComparator<OrganizationsTreeObj>() as Comparator<in OrganizationsTreeObj>)
