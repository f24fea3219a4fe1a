package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import io.reactivex.subjects.BehaviorSubject
import com.quadatro.orgovik.features.locations.data.TreeObjectHolder
import treebinder.NodeViewBinder
import treefactory.NodeViewFactory

/**
 * Фабрика для создания иерархии ViewHolder'ов
 *
 * @param selectionSubject Передаётся во ViewHolder'ы узлов (кроме двух корневых типов) для
 * наблюдения и подсветки выбранных пунктов
 * */
internal class TreeViewHolderFactory(
    val selectionSubject: BehaviorSubject<TreeObjectHolder>
) : NodeViewFactory() {

    /**
     * Types 0 and 1 are the two root levels and get no selectionSubject. Every other type receives
     * it for highlighting.
     */
    override fun getViewHolder(view: View, viewType: Int): NodeViewBinder {
        return when (viewType) {
            0, 1 -> TreeLevelMainViewHolder(view)
            else -> BaseTreeNodeViewBinder(view, viewType, selectionSubject)
        }
    }
}
