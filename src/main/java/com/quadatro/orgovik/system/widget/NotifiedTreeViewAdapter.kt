/*
 * Shows a tree as a flat list of rows, where a node's children follow it only while it is
 * expanded. The visible list is built in place at construction and grown or shrunk around a node
 * when its row is clicked. It can also be replaced wholesale through expandedNodeList, whose
 * setter dispatches a diff. Holders implementing TreeSelection also get a check box bound to the
 * node's checked flag.
 */
package com.quadatro.orgovik.system.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import kotlin.properties.Delegates
import app.tree.TreeNode
import treeholder.TreeSelection

class NotifiedTreeViewAdapter(
    private val context: Context,
    val rootNode: TreeNode,
    val holderFactory: ViewHolderFactory
) : RecyclerView.Adapter<NodeViewHolder>() {

    private val placeholderView: View = View(context)

    /**
     * Only reassignment notifies; clear, add and remove on the current list do not, and two nodes
     * count as the same item when their data are equal.
     */
    internal var expandedNodeList: MutableList<TreeNode> by Delegates.observable(ArrayList()) { _, old, new ->
        dispatchDiffUpdates(old, new) { oldItem, newItem ->
            oldItem.data == newItem.data
        }
    }

    init {
        rebuildVisibleList()
    }

    override fun getItemCount(): Int = getVisibleNodes().size

    override fun getItemViewType(position: Int): Int {
        // The node's index serves as the view type, which onCreateViewHolder passes on to the
        // factory.
        return getVisibleNodes()[position].index
    }

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
        val view = holder.itemView
        val node = getVisibleNodes()[position]

        // Listeners are set again on every bind because holders are recycled across different
        // nodes.
        view.setOnClickListener {
            toggleNode(node)
        }

        if (holder is TreeSelection) {
            val selectable = holder as TreeSelection
            val checkBox = view.findViewById<View>(selectable.checkableViewId)
            if(checkBox !is CheckBox)
                throw ClassCastException(strings.StringDecoder.decode(-2021609721752527L))
            checkBox.isChecked = node.checked
            checkBox.setOnClickListener(TreeCheckListener(
                checkBox,
                this,
                node,
                holder
            ))
        }

        holder.bindNode(node)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
        // The factory is called once on a placeholder view just to read the layout id, then again
        // on the inflated view to make the holder that is returned.
        val view = LayoutInflater.from(context)
            .inflate(holderFactory.createViewHolder(
                placeholderView, viewType).layoutId, parent, false)
        return holderFactory.createViewHolder(view, viewType)
    }

    fun rebuildVisibleList() {
        getVisibleNodes().clear()
        rootNode.children.forEach { addNodeRecursive(getVisibleNodes(), it) }
    }

    fun getVisibleNodes(): MutableList<TreeNode> = expandedNodeList

    fun addNodeRecursive(list: MutableList<TreeNode>, node: TreeNode) {
        list.add(node)
        if (!node.hasChildren()) return

        if (node.expanded) {
            node.children.forEach { child ->
                addNodeRecursive(list, child)
            }
        }
    }

    fun toggleNode(node: TreeNode) {
        node.expanded = !node.expanded
        if (node.expanded) {
            val subtree = kotlin.reflect.full.a_2.expandedRows(node, false)
            val start = getVisibleNodes().indexOf(node)
            if (start < 0 || start > getVisibleNodes().size -1) return
            // Example: with rows A, B, C, expanding A with two returned rows X and Y gives A, X,
            // Y, B, C and an insert of 2 rows at position 1.
            getVisibleNodes().addAll(start + 1, subtree)
            notifyItemRangeInserted(start + 1, subtree.size)
        } else {
            val subtree = kotlin.reflect.full.a_2.collapsedRows(node, false)
            node.expanded = false
            val start = getVisibleNodes().indexOf(node)
            if (start < 0 || start > getVisibleNodes().size -1) return
            getVisibleNodes().removeAll(subtree)
            // The removal notice assumes the removed rows sat directly after the node.
            notifyItemRangeRemoved(start + 1, subtree.size)
        }
    }

    // The visible rows and their refresh, as the check listener reads them.
    val visibleNodes: MutableList<TreeNode>?
        @JvmName("visibleNodeList") get() = getVisibleNodes()

    /** Redraws [count] rows from [index] (a node and the descendants whose check state followed it). */
    fun notifyNodeRangeInserted(index: Int, count: Int) = notifyItemRangeChanged(index, count)

    fun notifyNodeChanged(index: Int) = notifyItemChanged(index)
}
