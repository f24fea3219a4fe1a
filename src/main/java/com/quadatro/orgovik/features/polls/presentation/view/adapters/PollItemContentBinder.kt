/*
 * Binds a poll item row: a validation error label, an optional description, and a round button
 * whose look follows the activity's sending state and whose click is handled by
 * ActionClickListener. onTreeNodeBound refreshes only the error label, while bindNode rebuilds the
 * whole row and registers the sending-state observer again. It first removes the previous
 * observer, which it keeps in sendingObserver. The button is disabled when the column or the
 * fragment's report is read-only.
 */
package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.orgovik.MainActivity
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.polls.data.NodeStructureHolder
import com.quadatro.orgovik.features.polls.presentation.view.BasePollFragment
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import audio.AudioControl
import compat.ResourceCompat
import strings.StringDecoder
import app.tree.TreeNode

class PollItemContentBinder(
    itemView: View, // the holder's own itemView (a second field of that name failed to load in the recording observer)
    group: ViewGroup,
    val owner: AudioControl,
    val fragment: BasePollFragment<*>,
    val validator: (ColumnStructure) -> Pair<Boolean, String>,
    refreshSignal: PublishSubject<Unit>
) : BaseLifecycleNodeBinder(fragment, itemView, refreshSignal) {

    /**
     * The last observer this binder registered on sendingState; bindNode removes it before adding
     * a new one, so a rebound row never has two observers writing to its button.
     */
    private var sendingObserver: Observer<Any?>? = null

    override fun getLayoutId(): Int {
        return R.layout.poll_item_content
    }

    /**
     * Nodes whose data is not a NodeStructureHolder are ignored, and a missing tvError view is
     * skipped by the safe calls. The message is written only when invalid, so a hidden label may
     * keep old text.
     */
    override fun onTreeNodeBound(node: TreeNode) {
        val nodeData = node.data as? NodeStructureHolder ?: return
        val (isValid, errorMessage) = validator(nodeData.structure)
        if (!isValid) {
            itemView.findViewById<TextView>(R.id.tvError)?.apply {
                show(this)
            }
            itemView.findViewById<TextView>(R.id.tvError)?.text = errorMessage
        } else {
            itemView.findViewById<TextView>(R.id.tvError)?.apply {
                hide(this)
            }
        }
    }

    @SuppressLint("LogConditional")
    override fun bindNode(node: TreeNode) {
        super.bindNode(node)
        // Reset on every bind and set once a true state arrives; after that, a false state never
        // brings back the empty outline look.
        var sending = false
        // Turning off parent-hierarchy animation stops the container's layout transition from
        // animating the enclosing views; the safe call skips this when no transition is set.
        itemView.findViewById<ConstraintLayout>(R.id.container).layoutTransition?.setAnimateParentHierarchy(
            false
        )
        val nodeData = node.data as NodeStructureHolder
        val id = nodeData.structure.id
        // Clearing the tint lets the background drawables set below show in their own colours.
        itemView.findViewById<Button>(R.id.button).backgroundTintList = null
        (fragment.activity as? MainActivity)?.let {
            (fragment as Fragment).viewLifecycleOwner.apply {
                // Observes through the fragment's view lifecycle owner, so the observation is tied
                // to that view. If the activity is not a MainActivity, no observer is added.
                sendingObserver?.let { old -> it.sendingState.removeObserver(old) }
                it.sendingState.observe(this, object : Observer<Any?> {
                    override fun onChanged(obj: Any?) {
                        // Null states are ignored, and any non-null value must be a Boolean or the
                        // cast throws. Example: true, then false with empty text, gives the
                        // checked look and then the else branch, because sending is already true.
                        if (obj != null) {
                            if (obj as Boolean) {
                                itemView.findViewById<Button>(R.id.button)
                                    .setBackgroundResource(R.drawable.circle_btn_checked)
                                itemView.findViewById<Button>(R.id.button)
                                    .setTextColor(Color.parseColor(StringDecoder.decode(-1469895402777551L)))
                                itemView.findViewById<Button>(R.id.button).text =
                                    StringDecoder.decode(-1469929762515919L)
                                sending = true
                            } else if (nodeData.text.isEmpty() && !sending) {
                                itemView.findViewById<Button>(R.id.button)
                                    .setBackgroundResource(R.drawable.circle_btn_unchecked_outline)
                                itemView.findViewById<Button>(R.id.button).setTextColor(
                                    ResourceCompat.ColorLookup.getColor(
                                        itemView.context,
                                        R.color.primary_text
                                    )
                                )
                                itemView.findViewById<Button>(R.id.button).text =
                                    StringDecoder.decode(-1470174575651791L)
                            } else {
                                itemView.findViewById<Button>(R.id.button)
                                    .setBackgroundResource(R.drawable.circle_btn_checked)
                                itemView.findViewById<Button>(R.id.button)
                                    .setTextColor(Color.parseColor(StringDecoder.decode(-1470007071927247L)))
                                itemView.findViewById<Button>(R.id.button).text =
                                    StringDecoder.decode(-1470041431665615L)
                                // Besides restyling, this branch writes the node's text and then
                                // calls onResultChanged.
                                nodeData.setText(StringDecoder.decode(-1470148805848015L))
                                nodeData.onResultChanged()
                            }
                        }
                    }
                }.also { o -> sendingObserver = o })
            }
        }
        // The structure id passed as callback is the id ActionClickListener plays on a valid
        // click.
        itemView.findViewById<Button>(R.id.button)
            .setOnClickListener(
                ActionClickListener(this, nodeData, id, ActionClickListener.MODE_POLL_ITEM_CONTENT_BINDER)
            )
        itemView.findViewById<TextView>(R.id.tvDescription).visibility =
            if (nodeData.structure.description.isNullOrEmpty()) {
                View.GONE
            } else View.VISIBLE
        itemView.findViewById<TextView>(R.id.tvDescription).text = nodeData.structure.description
        // Enabled only when neither the column nor the report is read-only; a null readonly flag
        // counts as editable.
        itemView.findViewById<Button>(R.id.button).isEnabled =
            nodeData.structure.readonly != true && fragment.report?.readonlyMode != true
    }
}
