/*
 * Binds a question tree node to a layout holding a single chip used to add a voter, and shows or
 * hides the question's validation error whenever the lifecycle subject fires. bindNode first lets
 * the base class reset its subscription. It then inflates a new chip, sets the chip's text and
 * checked state from whether the holder's text is empty, attaches a PollClickListener in add-voter
 * mode, and puts the chip into the chip group. onTreeNodeBound runs selectionValidator on the
 * holder's structure and toggles tvError. Both methods return early when node.data is not a
 * NodeStructureHolder.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup
import io.reactivex.subjects.PublishSubject
import app.tree.TreeNode

class AddVoterBinder(
    val fragment: BasePollFragment<*>,
    val view: View,
    val container: ViewGroup,
    val voterListener:((voterFormResultListener: (VoterUI) -> Unit) -> Unit),
    val selectionValidator:(ColumnStructure) -> Pair<Boolean,String?>,
    subject: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, view, subject) {

    /** Set when a tap found the question invalid (PollClickListener shows the error). */
    var hasError = false

    override fun onTreeNodeBound(node: TreeNode) {
        val holder = node.data as? NodeStructureHolder ?: return
        val validation = selectionValidator(holder.structure)
        // The validator returns a pair of (valid, message); when the question is invalid, the
        // message becomes the error text, even if it is null.
        if (!validation.first) {
            view.findViewById<TextView>(R.id.tvError)?.show2()
            view.findViewById<TextView>(R.id.tvError)?.text = validation.second
        } else {
            view.findViewById<TextView>(R.id.tvError)?.hide()
        }
    }

    override fun bindNode(node: TreeNode) {
        // This must run first, because the base class resets bound and re-subscribes to the
        // lifecycle subject for this node.
        super.bindNode(node)

        (view.findViewById<ConstraintLayout>(R.id.container).layoutTransition)?.setAnimateParentHierarchy(
            false
        )

        // Создаем чипс элемент
        val chip = LayoutInflater.from(view.context)
            .inflate(R.layout.view_question_radio_chip_outline, container, false)
                as MultilineChip

        // Устанавливаем уникальный ID
        chip.id = ViewCompat.generateViewId()

        // This check comes after inflating, so a node that is not a holder leaves the chip group's
        // previous contents as they were.
        val data = node.data as? NodeStructureHolder ?: return

        if (data.text.isNullOrEmpty()) {
            chip.isChecked = false
            chip.text = strings.StringDecoder.decode(-1476724400778191L)
        } else {
            chip.text = strings.StringDecoder.decode(-1476806005156815L)
            chip.isChecked = true
        }
        // The callback does nothing, so any voter result passed to it is discarded.
        val onResult: (VoterUI) -> Unit = {}
        chip.setOnClickListener(PollClickListener(this,data,onResult, PollClickListener.MODE_ADD_VOTER_BINDER))

        // The chip is disabled when the question structure is readonly or the fragment's report is
        // in readonly mode; a null report or a null flag counts as editable.
        chip.isEnabled = data.structure.readonly != true &&  fragment.report?.readonlyMode!=true
        // Clearing the group first keeps exactly one chip when a recycled view is bound again.
        view.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()
        view.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
        (view.findViewById<MultilineChipGroup>(R.id.questionChips)).invalidate()


        (view.findViewById<TextView>(R.id.tvDescription)).visibility = if(data.structure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        (view.findViewById<TextView>(R.id.tvDescription)).text = data.structure.description
    }

    override fun getLayoutId()= R.layout.li_question_chips
}
