/*
 * Binds an informational question row: its description, a default answer written into empty items,
 * and a logo. The logo is shown only on a required row whose question number is 1. Writing the
 * default text is followed by item.onResultChanged(). The secondary constructor builds a row that
 * is not required.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.show2
import io.reactivex.subjects.PublishSubject
import app.tree.TreeNode
import strings.StringDecoder

class QuestionInfoBinder(fragment: BasePollFragment<*>, val rootView: View, listener: ViewGroup, val validator: Function1<ColumnStructure,Pair<Boolean,String>>,changeSubject: PublishSubject<Unit>,val required:Boolean):
    BaseLifecycleNodeBinder(fragment,rootView,changeSubject) {

    /** An info row that is not required (it shows no logo). */
    constructor(fragment: BasePollFragment<*>, rootView: View, listener: ViewGroup, validator: Function1<ColumnStructure,Pair<Boolean,String>>, changeSubject: PublishSubject<Unit>) :
        this(fragment, rootView, listener, validator, changeSubject, false)

    override fun getLayoutId(): Int
        = R.layout.item_question_info

    override fun onTreeNodeBound(node: TreeNode) {
        val item = node.data as? NodeStructureHolder ?: return
        // The validation result is not shown for info questions
        val (isValid, message) = validator(item.structure)
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        // The safe call means a layout without the container skips the animation setting instead
        // of throwing.
        val layoutTransition = rootView.findViewById<ConstraintLayout>(
            R.id.container
        )?.layoutTransition
        layoutTransition?.setAnimateParentHierarchy(false)
        // This cast is unchecked, unlike the one in onTreeNodeBound; other node data throws here.
        val item = node.data as NodeStructureHolder
        // The description is hidden when it is null or empty, but its text is still assigned.
        rootView.findViewById<TextView>(R.id.tvDescription).isVisible = !item.structure.description.isNullOrEmpty()
        rootView.findViewById<TextView>(R.id.tvDescription).text = item.structure.description
        // Only an empty answer is replaced, so existing text survives rebinding. onResultChanged
        // fires only when the default is written.
        if (item.text.isEmpty()) {
            item.setText(StringDecoder.decode(-1486078839548879L))
            item.onResultChanged()
        }
        // Any number other than 1, or a row built with the secondary constructor, goes to the
        // hiding branch.
        if (required && item.structure.number == 1L) {
            val imageView = rootView.findViewById<ImageView>(R.id.ivHardcodedLogo)
            imageView.show2()
        } else {
            val imageView = rootView.findViewById<ImageView>(R.id.ivHardcodedLogo)
            AppUtils.hideSecondImage(-1486199098633167L, imageView, imageView)
        }


    }

}
