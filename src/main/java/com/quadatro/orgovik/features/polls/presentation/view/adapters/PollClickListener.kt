/*
 * Uses the same mode switch as ActionClickListener for two other click targets.
 * MODE_ADD_VOTER_BINDER validates the voter selection, then either shows the error and flags the
 * binder or hides the error and passes the callback to binder.voterListener. Any other mode
 * toggles a tree node in the adapter and reports the new state to its holder.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.TextView
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.NodeViewHolder
import com.quadatro.orgovik.system.widget.NotifiedTreeViewAdapter
import app.tree.TreeNode

class PollClickListener(
    val target: Any,
    val source: Any,
    val callback: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(handler: View?) {
        when (mode) {
            MODE_ADD_VOTER_BINDER -> {
                val binder = target as AddVoterBinder
                val nodeData = source as NodeStructureHolder
                val listener = callback as (VoterUI) -> Unit
                // Validation runs on every click against the node's current structure, so the
                // label matches the latest selection.
                val (isValid, errorMessage) = binder.selectionValidator(nodeData.structure)
                if (!isValid) {
                    show(binder.view.findViewById(R.id.tvError))
                    binder.view.findViewById<TextView>(R.id.tvError).text = errorMessage
                    binder.hasError = true
                } else {
                    hide(binder.view.findViewById(R.id.tvError))
                    binder.voterListener(listener)
                }
            }

            else -> {
                val adapter = target as NotifiedTreeViewAdapter
                val node = source as TreeNode
                val holder = callback as NodeViewHolder
                adapter.toggleNode(node)
                // node.expanded is read after toggleNode, so the holder receives the state the
                // toggle left behind.
                holder.onCheckChanged(node, node.expanded)
            }
        }
    }

    companion object {
        const val MODE_ADD_VOTER_BINDER = 0
    }
}
