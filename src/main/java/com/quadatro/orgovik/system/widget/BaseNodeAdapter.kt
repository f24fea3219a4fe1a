package com.quadatro.orgovik.system.widget

import android.view.View
import treefactory.NodeViewFactory

/** Tree row factory whose rows are NodeViewHolders (the geo tree's LocationsTreeAdapter). */
abstract class BaseNodeAdapter : NodeViewFactory() {

    abstract override fun getViewHolder(view: View, viewType: Int): NodeViewHolder
}
