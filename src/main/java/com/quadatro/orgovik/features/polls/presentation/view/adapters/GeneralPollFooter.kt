package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.widget.Button
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.core.system.extensions.setDebouncedClickListener
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.widget.NodeViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.tree.TreeNode

class GeneralPollFooter(
    val view: View,
    val onSaveClick: () -> Unit,
    val isSaveEnabled: StateFlow<Boolean>?,
) : NodeViewHolder(view) {
    /**
     * Collection runs on Main because it touches views; it continues until finalize() cancels the
     * scope.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    override fun getLayoutId(): Int
        = R.layout.poll_item_btn

    /**
     * Call when the footer is discarded, or collectors keep running and hold the view.
     */
    fun finalize() {
        scope.cancel()
    }

    override fun bindNode(node: TreeNode) {
        view.findViewById<Button>(R.id.btnSave)
            .setDebouncedClickListener { onSaveClick() }
        // With a null flow the button's enabled state is left unchanged.
        isSaveEnabled?.let {
            scope.launch {
                it.collectAndTrace {
                    when (it) {
                        true -> {
                            view.findViewById<Button>(R.id.btnSave).run {
                                this.alpha = 1f
                                isEnabled = true
                            }
                        }

                        false -> {
                            view.findViewById<Button>(R.id.btnSave).run {
                                // Half alpha visually marks the button as disabled alongside
                                // isEnabled.
                                this.alpha = 0.5f
                                isEnabled = false
                            }
                        }
                    }
                }
            }
        }
    }
}
