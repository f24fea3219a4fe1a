package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.Button
import com.quadatro.core.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder
import app.tree.TreeNode

/**
 * Footer with back and statistics buttons for the flat poll tree.
 */
class FlatPollFooter(
    val view: View,
    val onBackClick: () -> Unit,
    val onStatisticClick: () -> Unit
) : NodeViewHolder(view) {
    override fun getLayoutId(): Int
        = R.layout.poll_item_btns

    /**
     * Listeners are reassigned on every bind and debounced against rapid repeat taps.
     */
    override fun bindNode(node: TreeNode) {
        view.findViewById<Button>(R.id.btnBack)
            .setDebouncedClickListener { onBackClick() }

        view.findViewById<Button>(R.id.imageViewStatistic)
            .setDebouncedClickListener { onStatisticClick() }
    }
}
