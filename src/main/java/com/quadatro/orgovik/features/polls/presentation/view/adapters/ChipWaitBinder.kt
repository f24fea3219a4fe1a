/*
 * Binds a question row that holds a chip, a progress bar, an error view and a description.
 * onTreeNodeBound shows or hides the error according to the validator. bindNode sets up the chip
 * and attaches a ChipClickListener. That listener reads this binder's rootView and validator back
 * to run the check again when the chip is tapped.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.multilineChips.MultilineChip
import io.reactivex.subjects.PublishSubject
import app.tree.TreeNode
import strings.StringDecoder

class ChipWaitBinder(val fragment: BasePollFragment<*>,val rootView: View, listener: ViewGroup,val validator: Function1<ColumnStructure,Pair<Boolean,String>>,changeSubject: PublishSubject<Unit>):
    BaseLifecycleNodeBinder(fragment,rootView,changeSubject) {
    override fun getLayoutId(): Int
        = R.layout.item_question_chip_wait

    /**
     * Data that is not a NodeStructureHolder is skipped. The error view lookups here tolerate a
     * missing view.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val item = node.data as? NodeStructureHolder ?: return
        val pair = validator(item.structure)
        if (!pair.first) {
            rootView.findViewById<TextView>(R.id.tvError)?.show()
            rootView.findViewById<TextView>(R.id.tvError)?.text = pair.second
        } else {
            rootView.findViewById<TextView>(R.id.tvError)?.hide()
        }
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        // Stops the container's layout transition from animating parent layouts when children
        // change visibility.
        val layoutTransition = rootView.findViewById<ConstraintLayout>(R.id.container).layoutTransition
        layoutTransition?.setAnimateParentHierarchy(false)

        // Unlike onTreeNodeBound, this cast is unchecked, so other node data throws
        // ClassCastException.
        val item = node.data as NodeStructureHolder
        // If the layout lacks the chip or the progress bar, binding stops here and the description
        // is left unbound.
        val chip = rootView.findViewById<MultilineChip>(R.id.multilineChip) ?: return
        val progressBar = rootView.findViewById<ProgressBar>(R.id.pbWait) ?: return
        chip.text = StringDecoder.decode(-1461189504068559L)
        // Each bind assigns a newly generated id, so chips inflated from the same layout do not
        // share one.
        chip.id =   ViewCompat.generateViewId()
        // An item that already has text gets the chip checked and a second label instead of the
        // default one.
        if (item.text.isNotEmpty()) {
            chip.isChecked = true
            chip.text = StringDecoder.decode(-1461275403414479L)
        }

        // Touching does not toggle the chip; its checked state here comes from the item's text.
        chip.checkableOnTouch = false
        chip.setOnClickListener(ChipClickListener(this,item,progressBar,chip))
        // Disabled when the question or the fragment's report is readonly. A null flag counts as
        // not readonly.
        chip.isEnabled = item.structure.readonly != true && fragment.report?.readonlyMode != true

        rootView.findViewById<TextView>(R.id.tvDescription).isVisible = !item.structure.description.isNullOrEmpty()
        rootView.findViewById<TextView>(R.id.tvDescription).text = item.structure.description
    }

}
