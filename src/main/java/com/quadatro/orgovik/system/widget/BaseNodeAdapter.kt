package com.quadatro.orgovik.system.widget

import android.view.View

/**
 * NotifiedTreeView's row factory as the geo tree's LocationsTreeAdapter writes it: getViewHolder
 * gives the row holder for a view type (the node's level).
 */
abstract class BaseNodeAdapter : ViewHolderFactory() {

    abstract fun getViewHolder(view: View, viewType: Int): NodeViewHolder

    override fun createViewHolder(view: View, viewType: Int): NodeViewHolder = getViewHolder(view, viewType)
}
