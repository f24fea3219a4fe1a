package com.quadatro.orgovik.features.locations.data

import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import app.tree.TreeNode

/**
 * Both fields default to null, so TreeObjectHolder() is valid.
 */
data class TreeObjectHolder(
  val obj: TreeDataObj? = null,
  val node: TreeNode? = null
) {
  /** The selected item, as the task-trees screen reads it. */
  val piece: TreeDataObj? get() = obj

  /** The same item, as the tree rows read it. */
  val treeData: TreeDataObj? get() = obj

  /** The same item, as the download listener reads it. */
  val treeObj: TreeDataObj? get() = obj

  override fun toString() = strings.StringDecoder.decode(-1764233806539727L) + obj + strings.StringDecoder.decode(-1764328295820239L) + node + ")"
}
