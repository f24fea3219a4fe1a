package com.quadatro.orgovik.system.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A null view throws at construction.
 */
abstract class NodeViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    abstract val layoutId: Int
    abstract fun bindNode(node: rj.a_2)
    open fun onCheckChanged(node: rj.a_2, isChecked: Boolean) {
        // No-op by default.
    }
}
