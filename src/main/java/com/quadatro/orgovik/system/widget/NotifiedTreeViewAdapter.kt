package com.quadatro.orgovik.system.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import kotlin.properties.Delegates

class NotifiedTreeViewAdapter(
    private val context: Context,
    val rootNode: rj.a_2,
    val holderFactory: ViewHolderFactory
) : RecyclerView.Adapter<NodeViewHolder>() {

    private val placeholderView: View = View(context)

    /**
     * Assigning a new list diffs it against the old one by field b and dispatches the updates.
     * Changing the list in place does not, so toggleNode notifies by hand.
     */
    internal var expandedNodeList: MutableList<rj.a_2> by Delegates.observable(ArrayList()) { _, old, new ->
        dispatchDiffUpdates(old, new) { oldItem, newItem ->
            oldItem.b == newItem.b
        }
    }

    init {
        rebuildVisibleList()
    }

    override fun getItemCount(): Int = getVisibleNodes().size

    override fun getItemViewType(position: Int): Int {
        return getVisibleNodes()[position].a
    }

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
        val view = holder.itemView
        val node = getVisibleNodes()[position]

        view.setOnClickListener {
            toggleNode(node)
        }

        // A selectable holder must expose a CheckBox at id A(). Any other view type throws.
        if (holder is tj.b_2) {
            val selectable = holder as tj.b_2
            val checkBox = view.findViewById<View>(selectable.A())
            if(checkBox !is CheckBox)
                throw ClassCastException(strings.StringDecoder.decode(-2021609721752527L))
            checkBox.isChecked = node.f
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
        // The factory is called twice: once on the placeholder only to read layoutId, then on the
        // inflated view for the holder that is returned.
        val view = LayoutInflater.from(context)
            .inflate(holderFactory.createViewHolder(
                placeholderView, viewType).layoutId, parent, false)
        return holderFactory.createViewHolder(view, viewType)
    }

    fun rebuildVisibleList() {
        getVisibleNodes().clear()
        rootNode.b().forEach { addNodeRecursive(getVisibleNodes(), it) }
    }

    fun getVisibleNodes(): MutableList<rj.a_2> = expandedNodeList

    /**
     * A node is always added. Its children follow only when c() is true and e is set, so a
     * collapsed node hides everything below it.
     */
    fun addNodeRecursive(list: MutableList<rj.a_2>, node: rj.a_2) {
        list.add(node)
        if (!node.c()) return

        if (node.e) {
            node.b().forEach { child ->
                addNodeRecursive(list, child)
            }
        }
    }

    fun toggleNode(node: rj.a_2) {
        // The flag flips before the subtree is read.
        node.e = !node.e
        if (node.e) {
            val subtree = kotlin.reflect.full.a_2.H(node, false)
            val start = getVisibleNodes().indexOf(node)
            // If the node is not visible, its state changes but the list does not.
            if (start < 0 || start > getVisibleNodes().size -1) return
            // The subtree goes right after the node, so the inserted range starts at start + 1.
            getVisibleNodes().addAll(start + 1, subtree)
            notifyItemRangeInserted(start + 1, subtree.size)
        } else {
            val subtree = kotlin.reflect.full.a_2.y0(node, false)
            node.e = false
            val start = getVisibleNodes().indexOf(node)
            if (start < 0 || start > getVisibleNodes().size -1) return
            // The removed rows are notified as one run starting right after the node.
            getVisibleNodes().removeAll(subtree)
            notifyItemRangeRemoved(start + 1, subtree.size)
        }
    }
}
