/*
 * Treats two tree nodes as the same question when their data strings are equal; the casts throw if
 * either node's data is not a String.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import app.tree.TreeNode

internal object SameQuestionComparator : (TreeNode,TreeNode) -> Boolean {

    override fun invoke(first: TreeNode, second: TreeNode): Boolean {
        val node = (first.data as String)
        val compareNode = (second.data as String)
        return node == compareNode
    }

}
