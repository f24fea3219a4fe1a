/*
 * Binds a poll question answered by picking several chips. bindNode rebuilds one chip per entry of
 * the structure's availableSelection and fills in the description. onTreeNodeBound runs the
 * validator to show or hide the error text. The chosen chips live on the shared
 * NodeStructureHolder as a JSON string list, and updateSelection decodes that list, adds or
 * removes one value, re-encodes it and then calls onResultChanged on the holder.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.system.extensions.show
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.uikit.multilineChips.MultilineChip
import com.quadatro.uikit.multilineChips.MultilineChipGroup

import io.reactivex.subjects.PublishSubject

import strings.StringDecoder

import app.tree.TreeNode

/**
 * The validator returns whether the structure is valid plus the message to show when it is not;
 * itemSelectionSubject is passed straight to the base binder.
 */
class QuestionChipsBinder2(
    val fragment: BasePollFragment<*>,
    val rootView: View,
    val chipContainer: ViewGroup,
    val maxSelections: Int?,
    val selectionListener: ((update: (Boolean) -> Unit) -> Unit)?,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    itemSelectionSubject: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, rootView, itemSelectionSubject) {

    override fun getLayoutId(): Int = R.layout.li_question_chips

    override fun onTreeNodeBound(treeNode: TreeNode) {
        // Nodes carrying any other data are skipped and leave the error view untouched.
        val holder = treeNode.data as? NodeStructureHolder ?: return
        val (validationResult, errorMessage) = validator(holder.structure)
        if (!validationResult) {
            rootView.findViewById<TextView>(R.id.tvError)?.show()
            rootView.findViewById<TextView>(R.id.tvError)?.text = errorMessage
        } else {
            rootView.findViewById<TextView>(R.id.tvError)?.hide()
        }
    }

    fun updateSelection(
        chipText: String,
        isSelected: Boolean,
        holder: NodeStructureHolder
    ) {
        when (isSelected) {
            true -> {
                // The set drops duplicates, so selecting a stored chip again changes nothing, and
                // it keeps decoded order: ["A","B"] plus "C" gives ["A","B","C"].
                val current = decodeSelection(holder.text).toMutableSet().apply { add(chipText) }
                holder.text = encodeSelection(current)
            }
            false -> {
                val current = decodeSelection(holder.text).toMutableSet().apply { remove(chipText) }
                holder.text = encodeSelection(current)
            }
        }
        holder.onResultChanged()
    }

    /**
     * Empty strings are dropped before writing, so {"A", ""} is stored as ["A"].
     */
    fun encodeSelection(selection: Set<String>): String {
        return Gson().toJson(
            selection.filterNot { it.isEmpty() }
        )
    }

    // Stored selection is a JSON list; values that fail to parse are split by a delimiter instead
    fun decodeSelection(value: String): List<String> {
        val gson = Gson()
        // A null parse result becomes an empty list, and empty entries are removed whichever path
        // produced the list.
        return (try {
            gson.fromJson<Any>(value, QuestionListTypeToken().type) as? List<String>
        } catch (t: Exception) {
            value.split(StringDecoder.decode(-1478541171944399L))
        } ?: emptyList()).filterNot { it.isEmpty() }
    }

    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        (rootView.findViewById<ConstraintLayout>(R.id.container).layoutTransition)?.setAnimateParentHierarchy(false)

        // A bound view may be reused for another node, so chips left from an earlier bind are
        // cleared before new ones are added.
        if (rootView.findViewById<MultilineChipGroup>(R.id.questionChips).childCount != 0) {
            rootView.findViewById<MultilineChipGroup>(R.id.questionChips).removeAllViews()
        }

        // Unlike in onTreeNodeBound, this cast is unguarded, so the node must carry a
        // NodeStructureHolder.
        val holder = node.data as NodeStructureHolder
        rootView.findViewById<MultilineChipGroup>(R.id.questionChips).isSingleSelection = false
        // A null availableSelection leaves the group empty. Each chip takes its layout params from
        // chipContainer, is attached to the chip group below and gets a fresh view id.
        holder.structure.availableSelection?.forEach { selection ->
            val chip =
                (LayoutInflater.from(rootView.context)
                    .inflate(
                        R.layout.view_question_chip,
                        chipContainer,
                        false
                    ) as MultilineChip).apply {
                    id = ViewCompat.generateViewId()
                    text = selection
                }
            // The binding task is posted rather than run inline, so it executes only after this
            // method returns.
            chip.post(PollChipBindingTask(chip, selection, this, holder, 0))
            rootView.findViewById<MultilineChipGroup>(R.id.questionChips).addView(chip)
        }

        rootView.findViewById<MultilineChipGroup>(R.id.questionChips).invalidate()

        rootView.findViewById<TextView>(R.id.tvDescription).isVisible =
            holder.structure.description?.isNotEmpty() ?: false
        rootView.findViewById<TextView>(R.id.tvDescription).text = holder.structure.description
    }

    /**
     * Subclassing keeps the List<String> generic type at runtime so Gson can parse into it.
     */
    class QuestionListTypeToken : TypeToken<List<String>>()
}
