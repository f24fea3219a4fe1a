package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.Button
import app.tree.TreeNode
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.system.widget.NodeViewHolder

class VoterPollFooter (
    private val view: View,
    private val onSaveClick: () -> Unit
) : NodeViewHolder(view) {
    override fun getLayoutId(): Int = R.layout.li_voter_poll_save

    /**
     * Node data is ignored. Binding only attaches the save listener, and each accepted tap calls
     * onSaveClick.
     */
    override fun bindNode(node: TreeNode) {
        view.findViewById<Button>(R.id.btnSave).setDebouncedClickListener(onDebouncedClick = { onSaveClick() })
    }
}
