/*
 * Copies a checkbox click onto a tree node, then tells the adapter which visible rows to redraw.
 * Descendants go through a_2.checkDescendants and ancestors through a_2.updateAncestorsChecked.
 * Only nodes found in adapter.visibleNodes trigger notifications.
 */
package com.quadatro.orgovik.system.widget

import android.view.View
import android.widget.CheckBox
import kotlin.reflect.full.a_2
import treeholder.TreeSelection
import app.tree.TreeNode

class TreeCheckListener(
    private val checkBox: View,
    private val adapter: NotifiedTreeViewAdapter,
    private val item: TreeNode,
    private val selection: TreeSelection
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // State is read from the stored checkBox, not the clicked v. A view that is not a CheckBox
        // throws ClassCastException here.
        val checked = (checkBox as CheckBox).isChecked

        item.checked = checked

        val additionalNodes = a_2.checkDescendants(item, checked)
        val index = adapter.visibleNodes!!.indexOf(item)

        if (index != -1) {
            // The count covers the item plus each returned node: 3 returned nodes give a range of
            // 4 starting at index.
            if (additionalNodes.size > 0) adapter.notifyNodeRangeInserted(
                index,
                additionalNodes.size + 1
            )
        }

        val affectedNodes = a_2.updateAncestorsChecked(item, checked)

        if (affectedNodes.size > 0) {
            for (aItem in affectedNodes) {
                val aIndex = adapter.visibleNodes!!.indexOf(aItem)
                // Ancestors missing from visibleNodes are skipped.
                if (aIndex != -1) adapter.notifyNodeChanged(aIndex)
            }
        }

    }
}
