/*
 * Renders a collapsible question row. The node's data, which must be a String, becomes the title,
 * and the arrow icon follows the node's checked state.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder

import app.tree.TreeNode

class QuestionViewHolder(
    val itemView: View
) : NodeViewHolder(itemView) {
    override fun bindNode(node: TreeNode) {
        itemView.findViewById<AppCompatImageView>(R.id.questionExpand).setImageResource(R.drawable.collapse)
        itemView.findViewById<AppCompatTextView>(R.id.questionName).text = node.data as String
    }

    /**
     * A checked node shows the collapse icon and an unchecked one shows the expand icon; bindNode
     * always starts from collapse.
     */
    override fun onCheckChanged(node: TreeNode, isChecked: Boolean) {
        when (isChecked) {
            false -> itemView.findViewById<AppCompatImageView>(R.id.questionExpand).setImageResource(R.drawable.expand)
            true  -> itemView.findViewById<AppCompatImageView>(R.id.questionExpand).setImageResource(R.drawable.collapse)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.li_question
    }
}
