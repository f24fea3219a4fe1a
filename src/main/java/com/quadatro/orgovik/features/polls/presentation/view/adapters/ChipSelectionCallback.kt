/*
 * Acts as a callback taking a checked flag. When checked, it walks every MultilineChip in the
 * binder root's questionChips group and checks only chips tagged with either stored string,
 * unchecking all others. When unchecked, it clears only its own chip.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import androidx.core.view.children
import com.quadatro.orgovik.R
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup

// Callback specifically designed for handling chip selection/deselection.
internal class ChipSelectionCallback(
    private val binder: QuestionChipsBinder2,
    private val chip: MultilineChip,
    private val uglyStub: String,
    private val uglyStub2: String
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            binder.rootView.findViewById<MultilineChipGroup>(R.id.questionChips).children.filterIsInstance<MultilineChip>()
                .forEach { chipInGroup ->
                    chipInGroup.isChecked = if (chipInGroup.tag == uglyStub) true
                    else chipInGroup.tag == uglyStub2
                }
        } else {
            // Other chips in the group are left as they are on deselection.
            chip.isChecked = false
        }
    }
}
