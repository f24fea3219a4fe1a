package com.quadatro.orgovik.features.polls.presentation.view.adapters

import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import kotlin.reflect.KProperty
import app.tree.TreeNode

class QuestionNodesObserver(
    initialValue: Any?,
    val adapter: CardQuestionAdapter
) : ri.a_2<Any?>(initialValue) {

    /**
     * Both values are cast to List<TreeNode>, so null or any other type throws. Items match by
     * equals.
     */
    override fun c(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        adapter.dispatchDiffUpdates(
            newList = newValue as List<TreeNode>,
            oldList = oldValue as List<TreeNode>,
            diffCallback = { oldNode, newNode -> oldNode == newNode }
        )
    }
}
