/*
 * Draws a time question as one chip in the chip group. bindNode removes old chips, labels a new
 * chip from the saved answer text, and attaches a TimeChipClickListener. The listener gets this
 * binder, so it can reach root, validator and bound when tapped. The chip is enabled only when
 * neither the question nor the report is read-only. onTreeNodeBound checks the answer again on
 * binding and shows or hides the error text.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import io.reactivex.subjects.PublishSubject
import strings.StringDecoder
import app.tree.TreeNode

class TimeQuestionBinder(
    val fragment: BasePollFragment<*>,
    val root: View,
    val container: ViewGroup,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    changesObserver: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, root, changesObserver) {

    @SuppressLint("SetTextI18n")
    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        root.findViewById<ConstraintLayout>(R.id.container)
            ?.layoutTransition
            ?.setAnimateParentHierarchy(false)

        // The chip group would otherwise keep chips from an earlier bind, because each bind adds
        // one.
        if (root.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != 0)
            root.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()

        // A hard cast: other node data throws here, while onTreeNodeBound just returns.
        val answer = node.data as NodeStructureHolder
        val chip =
            (LayoutInflater.from(root.context)
                .inflate(
                    R.layout.view_question_radio_chip_outline,
                    container,
                    false
                ) as MultilineChip)
                .apply {
                    id = ViewCompat.generateViewId()
                    // Saved text gives a checked chip showing a prefix plus that text, and empty
                    // text gives an unchecked placeholder.
                    text = if (answer.text.isNotEmpty()) {
                        isChecked = true
                        StringDecoder.decode(-1447497148328911L) + answer.text
                    } else StringDecoder.decode(-1447531508067279L)
                }

        // The click handler lives in its own class and reaches back into this binder for the views
        // and validator.
        chip.setOnClickListener(TimeChipClickListener(this, answer, chip))
        // A null readonly flag or a null report counts as editable.
        chip.isEnabled = answer.structure.readonly != true && (fragment.report?.readonlyMode != true)
        root.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
        root.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()

        // A null or empty description hides the view with GONE.
        root.findViewById<TextView>(R.id.tvDescription).visibility = if (!answer.structure.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.tvDescription).text = answer.structure.description
    }

    override fun getLayoutId(): Int {
        return R.layout.li_question_chips
    }

    /**
     * A validator result whose first value is false shows tvError with its message. true hides it.
     */
    override fun onTreeNodeBound(boundNode: TreeNode) {

        val answer = boundNode.data as? NodeStructureHolder ?: return
        val anyErrors = validator(answer.structure)

        val errorsExist = anyErrors.first
        val message = anyErrors.second

        if (errorsExist == false) {
            root.findViewById<TextView>(R.id.tvError)?.show2()
            root.findViewById<TextView>(R.id.tvError)?.text = message
        } else root.findViewById<TextView>(R.id.tvError)?.hide()
    }
}
