/*
 * Renders a question title row: bindNode casts the node data to String, writes it into
 * questionName and disables the item view. bindPayloads does nothing.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.tree.TreeNode
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder

class QuestionNameViewHolder(private val view: View) : NodeViewHolder(view) {
    override fun getLayoutId() = R.layout.li_question_card_name

    override fun bindNode(node: TreeNode) {
        view.findViewById<AppCompatTextView>(R.id.questionName).apply {
            text = node.data as String
        }
        // Disabling the root view marks the title row as non-interactive.
        view.isEnabled = false
    }

    fun bindPayloads(node: TreeNode, expanded: Boolean) {}
}
