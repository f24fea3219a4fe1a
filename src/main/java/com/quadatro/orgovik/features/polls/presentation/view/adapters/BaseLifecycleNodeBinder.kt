package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.View
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.subscribeObservable
import com.quadatro.orgovik.system.widget.NodeViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.tree.TreeNode

/**
 * Node holder that calls onTreeNodeBound whenever the shared lifecycle subject emits while bound
 * is true.
 */
abstract class BaseLifecycleNodeBinder(
    fragment: BasePollFragment<*>,
    view: View,
    val lifecycleSubject: PublishSubject<Unit>
) : NodeViewHolder(view) {
    val compositeDisposable = CompositeDisposable()

    var bound: Boolean = false

    /** Whether this holder has shown a validation error for its question. */
    var isErrorShown: Boolean = false

    /** The bound node's lifetime: destroying it ends the holder's subscriptions. */
    inner class NodeLifecycle {
        fun destroy() {
            bound = false
            compositeDisposable.clear()
        }
    }

    val nodeLifecycle = NodeLifecycle()

    /**
     * Drops all subscriptions. The container stays usable for later binds.
     */
    protected open fun finalize() {
        compositeDisposable.clear()
    }

    override fun bindNode(node: TreeNode) {
        // Clearing first removes the subscription made for the previously bound node, so a
        // recycled holder reacts for one node only.
        bound = false
        compositeDisposable.clear()
        // Событие жизненного цикла обрабатывается, только пока узел помечен привязанным
        compositeDisposable.add(
            lifecycleSubject.subscribeObservable {
                if (bound) {
                    onTreeNodeBound(node)
                }
            },
        )
    }

    abstract fun onTreeNodeBound(node: TreeNode)
}
