/*
 * Property delegate that, after each assignment, passes the old and new lists to
 * adapter.dispatchDiffUpdates and compares items by equality. Elements must be TreeNode instances,
 * because both lists are cast to List<TreeNode>.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import kotlin.reflect.KProperty
import app.tree.TreeNode

class QuestionNodesObserver<T>(
    initialValue: List<T>,
    val adapter: CardQuestionAdapter<*>
) : kotlin.properties.ObservableProperty<List<T>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<T>, newValue: List<T>) {
        adapter.dispatchDiffUpdates(
            newList = newValue as List<TreeNode>,
            oldList = oldValue as List<TreeNode>,
            areItemsEqual = { oldNode, newNode -> oldNode == newNode }
        )
    }
}
