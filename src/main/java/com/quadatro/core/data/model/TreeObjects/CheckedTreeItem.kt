/*
 * Pairs a nullable tree data object with an optional TreeNode, which defaults to null.
 */
package com.quadatro.core.data.model.TreeObjects

import app.tree.TreeNode

data class CheckedTreeItem(
    val item: TreeDataObj?,
    val treeNode: TreeNode? = null
)
