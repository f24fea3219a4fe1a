/*
 * Wraps a tree in a vertical RecyclerView backed by NotifiedTreeViewAdapter, built lazily on the
 * first getOrCreateView call and reused afterwards. Until then, findFirstVisiblePosition returns
 * null and refreshFlatList does nothing.
 */
package com.quadatro.orgovik.system.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.DefaultItemAnimator
import app.tree.TreeNode

class NotifiedTreeView(
    val rootNode: TreeNode?,
    private val context: Context,
    private val viewFactory: ViewHolderFactory?
) {

    init {
        // A null factory fails construction here, while a null rootNode only fails later, when the
        // view is first built.
        require(viewFactory != null) {
            strings.StringDecoder.decode(-2019419288431567L)
        }
    }

    var recyclerView: RecyclerView? = null
    var adapter: NotifiedTreeViewAdapter? = null

    fun findFirstVisiblePosition(): Int? {
        return (recyclerView?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
    }

    fun getOrCreateView(): View? {
        if (recyclerView == null) {
            recyclerView = RecyclerView(
                context,
                null)
            recyclerView?.let {
                // With splitting off, a multi-touch gesture is not shared between rows, and with
                // change animations off, row change notifications are not animated.
                it.isMotionEventSplittingEnabled = false
                it.itemAnimator = DefaultItemAnimator()
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.layoutManager = LinearLayoutManager(context)
                adapter = NotifiedTreeViewAdapter(context, rootNode!!, viewFactory!!)
                it.adapter = adapter
            }
        }
        return recyclerView
    }

    fun refreshFlatList() {
        if (recyclerView != null) {
            val adapter = (recyclerView!!.adapter as NotifiedTreeViewAdapter)
            // A fresh list is built and then assigned, so the adapter's observer diffs it against
            // the old list instead of the list changing in place.
            val newExpandedNodes = mutableListOf<TreeNode>()
            adapter.rootNode.children.forEach {
                adapter.addNodeRecursive(newExpandedNodes, it)
            }
            adapter.expandedNodeList = newExpandedNodes
        }
    }
}
