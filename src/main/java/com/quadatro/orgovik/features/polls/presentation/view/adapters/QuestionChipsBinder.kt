/*
 * Binds a single-choice question as a group of chips, one for each entry in the column's
 * availableSelection, with a validation error label and an optional description. bindNode removes
 * chips left from an earlier bind, then inflates and adds new ones. Each chip's selection setup is
 * deferred through a ChipSelectionRunnable posted on that chip. When the column or the report is
 * read-only, the row gets a ReadonlyTouchListener.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import runnables.ChipSelectionRunnable
import app.tree.TreeNode

class QuestionChipsBinder(
    val fragment: BasePollFragment<*>,
    itemView: View,
    val chipParent: ViewGroup,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    refreshSignal: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, itemView, refreshSignal) {

    override fun getLayoutId() = R.layout.li_question_chips

    /**
     * Data other than NodeStructureHolder is skipped, and the message is written only for invalid
     * input.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val nodeData = node.data as? NodeStructureHolder ?: return
        val (isValid, errorMessage) = validator(nodeData.structure)
        if (!isValid) {
            itemView.findViewById<TextView>(R.id.tvError)?.apply {
                show(this)
            }
            itemView.findViewById<TextView>(R.id.tvError)?.text = errorMessage
        } else {
            itemView.findViewById<TextView>(R.id.tvError)?.apply {
                hide(this)
            }
        }
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        itemView.findViewById<ConstraintLayout>(R.id.container)?.layoutTransition?.setAnimateParentHierarchy(
            false
        )
        // A recycled row still holds its previous chips; clearing them stops options from piling
        // up across binds.
        if (itemView.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != NO_FLAGS) {
            itemView.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()
        }
        val nodeData = node.data as NodeStructureHolder
        itemView.findViewById<MultilineChipGroup>(R.id.questionChips).isSingleSelection = true
        // A null availableSelection adds no chips and leaves the group empty.
        nodeData.structure.availableSelection?.forEach {
            val chip =
                LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_question_chip,
                    chipParent,
                    false
                ) as MultilineChip
            // Gives each chip a fresh id, because every chip is inflated from the same layout.
            chip.id = ViewCompat.generateViewId()

            chip.apply {
                text = it
                // post runs the selection setup later on the UI thread, once the chip is attached
                // and current work has finished.
                post(
                    ChipSelectionRunnable(
                        targetChipView = this,
                        label = it,
                        nodeData = nodeData,
                        binder = this@QuestionChipsBinder,
                        selectionMode = 3
                    )
                )
            }
            itemView.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
        }
        itemView.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()
        if (nodeData.structure.readonly == true || fragment.report?.readonlyMode == true) {
            // Only itemView gets this listener, and it shows a notice on touch without consuming
            // the event.
            itemView.setOnTouchListener(ReadonlyTouchListener(this))
        } else {
            // Both listeners are cleared so that a row previously bound as read-only stops showing
            // the notice.
            itemView.setOnTouchListener(null)
            itemView.findViewById<MultilineChipGroup>(R.id.questionChips).setOnTouchListener(null)
        }
        itemView.findViewById<TextView>(R.id.tvDescription).visibility =
            if (nodeData.structure.description.isNullOrEmpty()) {
                View.GONE
            } else View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvDescription).text = nodeData.structure.description
    }

    companion object {
        /**
         * Compared with the chip group's child count; zero means there is nothing to clear.
         */
        const val NO_FLAGS = 0x00000000
    }
}
