/*
 * Wraps a locations tree as a DiffItem list row identified by listId. Two items are equal only
 * when both listId and tree are equal, and hashCode mixes the same two fields so that equal items
 * hash alike.
 */
package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.base.baseAdapter.DiffItem

class LocationListItem(override val listId: String, val tree: LocationsTreeObj) : DiffItem {

  /** The tree the location tree page shows. */
  val locationsTree: LocationsTreeObj get() = tree

  override fun calculatePayload(other: DiffItem) = super.calculatePayload(other)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationListItem) return false

    if (listId != other.listId) return false
    if (tree != other.tree) return false
    return true
  }

  override fun hashCode(): Int {
    var result = listId.hashCode()
    result = 31 * result + tree.hashCode()
    return result
  }

  /**
   * The decoded prefixes label listId and tree, and the closing parenthesis is added literally.
   */
  override fun toString() = strings.StringDecoder.decode(-1758912342059983L) + listId + strings.StringDecoder.decode(-1759011126307791L) + tree + ")"

}
