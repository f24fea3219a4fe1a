/*
 * Shows each poll question as one card in a RecyclerView, with every card holding its own tree
 * view built around a single question node. The cards are set through setItems or setNodes. On
 * each bind the card's container is cleared and a tree adapter is chosen by the fragment type:
 * QuestionAdapter for VoterPollCardFragment, PollQuestionAdapter otherwise. The chosen adapter is
 * wrapped in a NotifiedTreeView and filled with that card's node. The constructor callbacks and
 * the shared subject are passed through to these adapters, and onNextClick drives the per-card
 * Next button.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import app.helpers.ViewHelpers
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.features.polls.presentation.view.VoterPollCardFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.NotifiedTreeView
import com.quadatro.orgovik.system.widget.NotifiedTreeViewAdapter
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlinx.android.synthetic.main.li_voter_poll_card.view.*
import m1.ViewTreeWalker
import qe.AudioControl
import app.tree.TreeNode
import io.reactivex.Completable

class CardQuestionAdapter<T : BasePollFragment<*>>(
    val lifecycleOwner: LifecycleOwner,
    val onAddClick: () -> Unit,
    val fragment: T,
    val card: AudioControl? = null,
    val onTitleChanged: (String) -> Completable,
    val initialSize: Int? = null,
    val onNextClick: ((TreeNode, Int, Int) -> Unit)? = null,
    val onVisibilityChanged: ((((Boolean) -> Unit)?) -> Unit)? = null,
    val onTreeCreated: (((VoterUI) -> Unit)?) -> Unit = { },
    val onValueChanged: (String) -> Long? = { 1L },
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    val subject: PublishSubject<Unit>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The setter's JVM name is changed because the explicit setItems(List) below would otherwise
    // clash with the property setter's JVM signature.
    @set:JvmName("assignItems")
    var items by QuestionNodesObserver<TreeNode>(emptyList(), this)

    /** Shows [nodes], one card each (the card polls' name for assigning items). */
    fun setItems(nodes: List<TreeNode>) {
        items = nodes
    }

    /** The flat poll card's name for setItems. */
    fun setNodes(nodes: List<TreeNode>) = setItems(nodes)

    // One card per item, so the count follows whatever list was last assigned.
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoterQuestionTreeViewHolder(
            ViewHelpers.inflateView(
                parent,
                R.layout.li_voter_poll_card,
                parent,
                false
            )
        )
    }

    // Every bind rebuilds the card's tree from scratch instead of reusing the previous binding's
    // tree view.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as VoterQuestionTreeViewHolder
        val view = holder.itemView
        // The container is cleared first so a recycled card never shows two trees.
        view.voterQuestionTreeContainer.removeAllViews()
        // A fresh empty root per bind keeps each card's tree limited to exactly one question node.
        val root = TreeNode.empty()
        val treeView = if (fragment is VoterPollCardFragment) {
            NotifiedTreeView(
                root, view.context,
                QuestionAdapter(
                    view.voterQuestionTreeContainer,
                    lifecycleOwner,
                    fragment,
                    onAddClick,
                    onTitleChanged,
                    validator,
                    subject
                )
            )
        } else {
            // If card is null, the bind returns here, leaving the already cleared container empty.
            PollQuestionAdapter(
                rootGroup = view.voterQuestionTreeContainer,
                treeBinder = { ui, v ->
                    val question = ui.item as NodeStructureHolder
                    v.tvQuestionTitle.text = question.getTitle1()
                },
                strategyRootChange = { root, container -> },
                fragment = fragment,
                card = card ?: return,
                addClickListener = onTitleChanged,
                parentId = initialSize,
                onVisibilityChanged = onVisibilityChanged,
                onValueChanged = onValueChanged,
                onTreeCreated = onTreeCreated,
                validator = validator,
                subject = subject
            ).let { adapter ->
                NotifiedTreeView(
                    root,
                    view.context,
                    adapter
                )
            }
        }

        // The card's question is attached under the synthetic root, so the tree view renders that
        // node and its expanded children.
        root.addChild(items[position])
        root.let { rootNode ->
            kotlin.reflect.full.a_2.expandAll(rootNode)

            // After expansion, the visible list is rebuilt and the whole adapter refreshed so the
            // new nodes appear.
            treeView.recyclerView?.let { rv ->
                val adapter = rv.adapter as NotifiedTreeViewAdapter
                adapter.rebuildVisibleList()
                adapter.notifyDataSetChanged()
            }
        }
        view.voterQuestionTreeContainer.addView(treeView.getOrCreateView())

        // Only cards before the last one can show Next; the last card always hides it.
        if (position < (items.size - 1)) {
            if (onNextClick == null) {
                view.btnNext.hide()
            } else {
                view.btnNext.show()
                view.btnNext.setOnClickListener {
                    // Picks the item passed to onNextClick: position 0 with a non-null initialSize
                    // uses item 0, otherwise the previous item. For example, position 3 gives node
                    // 2 and calls onNextClick(items[2], 3, 3), while position 0 without
                    // initialSize gives -1 and the click does nothing.
                    val nodePosition = if (position == 0 && initialSize != null) position else position - 1

                    if (nodePosition >= 0) {
                        onNextClick.invoke(items[nodePosition], nodePosition + 1, position)
                    }
                }
            }
        } else {
            view.btnNext.hide()
        }

        // A zero-velocity fling followed by a zero-distance smooth scroll is issued to the card's
        // scroll container after every bind.
        view.scrollContainer.fling(0)
        view.scrollContainer.smoothScrollBy(0, 0)

        // Nested scrolling is turned off on the inner recyclers so drags are handled by the card's
        // scroll container rather than by each inner list.
        view.voterQuestionTreeContainer.traverseRecyclers { it.isNestedScrollingEnabled = false }
    }

    // Walks the view hierarchy below this view and hands every RecyclerView to block.
    fun View.traverseRecyclers(block: (RecyclerView) -> Unit) {
        ViewTreeWalker { child: View -> if (child is RecyclerView) block(child) }.walk(this)
    }
}
