/*
 * Binds one middle-level row of the location tree: a horizontal strip of indent lines, then an
 * icon, a label and a date/time text chosen by the node's data type. Location and category nodes
 * get an expand or collapse icon, while geo points get an add or map icon, green styling when
 * filled, a picketing date/time line and a click router. Each bind registers a
 * NodeHighlightObserver on the shared expandedState LiveData. onCheckChanged writes the toggled
 * node's data into that same LiveData, so every row observing it is notified.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.data.model.TreeObjects.TreeDataObj
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.feature_problem.presentation.problemcard.view.ViewClickRouter
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.NodeViewHolder
import strings.StringDecoder
import app.tree.TreeNode

/**
 * levelCount sets how many indent lines the row draws. expandedState is shared with whoever
 * observes it, and it receives the data of the location or category node toggled last.
 */
class GeoMiddleLevelNodeViewBinder(
    val view: View,
    val levelCount: Int,
    val expandedState: MutableLiveData<Any?>,
    val onNodeSelected: (TreeDataObj) -> Unit,
    val onExpandChanged: (Boolean, Long) -> Unit,
) : NodeViewHolder(view) {

    /**
     * Observer registered for the node currently bound here. It is kept so the next bind can
     * unregister it before a reused holder starts observing a different node.
     */
    private var highlightObserver: NodeHighlightObserver? = null

    /**
     * Rebuilds the row from the node on every call, since holders are reused. Only the branch
     * matching the node's data type sets the icon, label and date text.
     */
    @SuppressLint("SetTextI18n")
    override fun bindNode(node: TreeNode) {

        // setup lines
        view.findViewById<RecyclerView>(R.id.rvLines).show()
        // A fresh LinesAdapter is attached on each bind. With levelCount 3 it gets the list [0, 1,
        // 2] and draws three lines, while levelCount 0 gives an empty list and no lines.
        view.findViewById<RecyclerView>(R.id.rvLines).layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rvLines).adapter =
            LinesAdapter().also { it.lines = (0..levelCount - 1).toList() }

        when {

            node.data is LocationsTreeObj -> {
                // Clear label background
                view.findViewById<TextView>(R.id.tvLabel).background = null
                view.findViewById<TextView>(R.id.tvLabel).text =
                    (node.data as? LocationsTreeObj)?.title.toString()

                // The icon follows the node's expanded flag at bind time, and onCheckChanged swaps
                // it later when the user toggles the node.
                if (node.expanded) view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.expand)
                else view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.collapse)

                // Clears any date text a geo point left behind in this reused view.
                view.findViewById<TextView>(R.id.tvDateTime).text = null

            }

            node.data is GeoCategoriesTreeObj -> {
                // Clear label background
                view.findViewById<TextView>(R.id.tvLabel).background = null
                view.findViewById<TextView>(R.id.tvLabel).text =
                    (node.data as? GeoCategoriesTreeObj)?.title.toString()

                if (node.expanded) view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.expand)
                else view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.collapse)

                view.findViewById<TextView>(R.id.tvDateTime).text = null

            }

            node.data is GeoPointUI -> {
                // An id of 0 is shown as an add entry, with the add icon and a fixed label instead
                // of the point's name.
                if ((node.data as? GeoPointUI)?.id == 0L ) {
                    view.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.ic_add)
                    view.findViewById<TextView>(R.id.tvLabel).text = StringDecoder.decode(-1811104784640975L)
                }
                else {
                    view.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.ic_map)
                    view.findViewById<TextView>(R.id.tvLabel).text =
                        (node.data as? GeoPointUI)?.name
                }

                if ((node.data as GeoPointUI).isFilled) {
                    view.setTextColorFromResource(
                        R.color.green_text,
                        view.findViewById<TextView>(R.id.tvLabel)
                    )
                    view.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList =
                        ColorStateList.valueOf(view.context.getColor(R.color.green_text))

                } else {
                    view.setTextColorFromResource(
                        R.color.primary_text,
                        view.findViewById<TextView>(R.id.tvLabel)
                    )
                    // Resetting the tint to null keeps a reused view from carrying over the green
                    // tint of a filled point.
                    view.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList = null

                }

                // Date/time info
                val date =
                    (node.data as GeoPointUI).answers.find { a -> a.id == (node.data as GeoPointUI).columns?.find { it.tag == ColumnStructure.Tags.PICKETING_DATE }?.id }?.value
                // Date and time come from a two-step lookup: find the column tagged picketing date
                // or time, then take the value of the answer whose id equals that column's id. A
                // missing column list, column or answer leaves the value null.
                val time =
                    (node.data as GeoPointUI).answers.find { a -> a.id == (node.data as GeoPointUI).columns?.find { it.tag == ColumnStructure.Tags.PICKETING_TIME }?.id }?.value
                // Missing parts are replaced by fallback strings, and the joining string depends
                // on whether both parts exist. For example, a date with no time yields the date,
                // the joiner for a partial pair, and the time fallback.
                view.findViewById<TextView>(R.id.tvDateTime).text =
                    (date ?: StringDecoder.decode(-1811809159277519L)) +
                        StringDecoder.decode(if (date != null && time != null) -1811813454244815L else -1811822044179407L) +
                        (time ?: StringDecoder.decode(-1811826339146703L))

                // Only the geo point branch sets a click listener, routing clicks through
                // ViewClickRouter with this holder and the value 2.
                view.findViewById<ConstraintLayout>(R.id.llTreeItem)
                    .setOnClickListener(ViewClickRouter(node, this, 2))
            }

        }

        // Observe state changes for this node
        highlightObserver?.let { expandedState.removeObserver(it) }
        // The cast requires the view's context to be a LifecycleOwner, or a ClassCastException is
        // thrown. LiveData also drops the observer when that owner is destroyed.
        highlightObserver = NodeHighlightObserver(node, this)
            .also { expandedState.observe(view.context as LifecycleOwner, it) }

    }

    /**
     * Reacts only to location and category nodes; for geo points the when matches nothing and the
     * call does nothing.
     */
    override fun onCheckChanged(node: TreeNode, checked: Boolean) {

        when {
            node.data is LocationsTreeObj || node.data is GeoCategoriesTreeObj -> {
                if (checked) view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.expand)
                else view.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.collapse)

                // Publishing the node's data notifies every observer of the shared LiveData,
                // including the highlight observers of all bound rows. setValue must run on the
                // main thread.
                expandedState.setValue(node.data)
            }
        }
    }

    /**
     * The layout must contain every view id looked up in bindNode. Otherwise findViewById returns
     * null and the calls on it fail.
     */
    override fun getLayoutId()= R.layout.geo_tree_item_level_middle
}
