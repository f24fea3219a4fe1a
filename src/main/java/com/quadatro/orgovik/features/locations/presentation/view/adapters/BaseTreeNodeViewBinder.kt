/*
 * Binds one tree row: it indents the row by depth, labels it with a location or organization
 * title, sets the expand/collapse icon, and recolors the label when the shared selection subject
 * emits. Selection moves one way. onCheckChanged pushes the node's data into selectionSubject, and
 * the subscription of every bound row compares the emitted object with its own data to pick the
 * accent or the primary text color. Each bindNode disposes the previous subscription before
 * subscribing again.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.OrganizationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import com.quadatro.orgovik.system.extensions.applySchedulersObservable
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.extensions.subscribeBy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import logging.ErrorLog
import app.tree.TreeNode
import treeview.BaseViewHolder

class BaseTreeNodeViewBinder(val view: View, val level: Int,  val selectionSubject: Subject<TreeObjectHolder>) : BaseViewHolder(view){
    /**
     * Holds the subscription from the latest bindNode, so a rebind can cancel it.
     */
    private var bindDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_middle
    }
    override fun bindNode(node: TreeNode) {
        val thisData = node.data
        // The indent grows 25 px per level; for example, level 3 gives 75 px of left padding.
        view.findViewById<ConstraintLayout>(R.id.llTreeItem).setPadding(level * 25, 0, 0, 0)
        view.findViewById<TextView>(R.id.tvLabel)?.let {
            // Data of any other type leaves the label text null.
            it.text = (node.data as? LocationsTreeObj)?.title ?: (node.data as? OrganizationsTreeObj)?.title
        }
        if (node.hasChildren()) {
            view.findViewById<ImageView>(R.id.ivLeftIcon).show()
        } else {
            val leftIcon = view.findViewById<ImageView>(R.id.ivLeftIcon)
            AppUtils.hideView(-1828516582058959L, leftIcon, leftIcon)
        }
        // The icon image follows the expanded state even when the icon was just hidden.
        if (node.isExpanded) {
            view.findViewById<ImageView>(R.id.ivLeftIcon).setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon).setImageResource(R.drawable.collapse)
        }
        // Without this, a recycled holder would keep recoloring its label for selections of the
        // node it showed before.
        bindDisposable?.dispose()
        // hide() exposes only the observable side, so this subscriber cannot emit into the shared
        // subject.
        val ss = selectionSubject.hide().applySchedulersObservable()
        // Highlights the label while this node is the selected one
        bindDisposable = ss
            .subscribeBy({ ErrorLog.log(-1828099970231247L, it) }) {
                // A match needs the same type and an equal id, so a location and an organization
                // with equal ids do not highlight each other. Any other emission resets the label
                // to the primary text color.
                when {
                    (it.treeData is LocationsTreeObj && thisData is LocationsTreeObj && (it.treeData as LocationsTreeObj).id == thisData.id) -> {
                        setTextColorFromResource(view, R.color.accent, view.findViewById<TextView>(R.id.tvLabel))
                    }
                    (it.treeData is OrganizationsTreeObj && thisData is OrganizationsTreeObj && (it.treeData as OrganizationsTreeObj).id == thisData.id) -> {
                        setTextColorFromResource(view, R.color.accent, view.findViewById<TextView>(R.id.tvLabel))
                    }
                    else -> {
                        setTextColorFromResource(view, R.color.primary_text, view.findViewById<TextView>(R.id.tvLabel))
                    }
                }
            }
    }

    override fun onCheckChanged(node: TreeNode, checked: Boolean) {
        // The node data must be a TreeDataObj or the cast throws. Emitting first lets every bound
        // row update its highlight.
        selectionSubject.onNext(TreeObjectHolder(node.data as TreeDataObj, node))
        if (checked) {
            view.findViewById<ImageView>(R.id.ivLeftIcon).setImageResource(R.drawable.expand)
        } else {
            view.findViewById<ImageView>(R.id.ivLeftIcon).setImageResource(R.drawable.collapse)
        }
    }
}
