package runnables

import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.adapters.PollChipClickListener
import com.quadatro.orgovik.features.polls.presentation.view.adapters.QuestionChipsBinder
import com.quadatro.uikit.multilineChips.MultilineChip

/**
 * Binds one chip of a single-choice question once it sits in its group: the chip carries its
 * [label] as tag, shows checked when it is the stored answer, and a tap goes through the
 * single-choice click handling (PollChipClickListener's kind 1). [selectionMode] is the binder's
 * kind for this chip.
 */
class ChipSelectionRunnable(
    private val targetChipView: MultilineChip,
    private val label: String,
    private val nodeData: NodeStructureHolder,
    private val binder: QuestionChipsBinder,
    val selectionMode: Int
) : Runnable {

    override fun run() {
        targetChipView.tag = label
        targetChipView.isChecked = nodeData.text == label
        targetChipView.setOnClickListener(PollChipClickListener(nodeData, binder, targetChipView, 1))
    }
}
