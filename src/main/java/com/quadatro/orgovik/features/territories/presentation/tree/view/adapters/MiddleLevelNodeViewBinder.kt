/*
 * Binds tree nodes below the first two levels, other than flat-level nodes, to a row with indent
 * lines, a label, a left icon and two action buttons. bindNode first detaches the observers from
 * the previous bind, because the holder is reused for other nodes. It then rebuilds the line list
 * and branches on whether the node data is a Location or a GeoPoint, registering observers on the
 * shared selectedItem and locationInfos LiveData. onCheckChanged swaps the expand icon and writes
 * the Location into selectedItem, which those observers use to recolour their labels.
 */
package com.quadatro.orgovik.features.territories.presentation.tree.view.adapters

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.feature_filter.presentation.filterPropertyList.view.adapters.ActionClickListener
import com.quadatro.feature_problem.presentation.problemcard.view.ViewClickRouter
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.locations.presentation.view.adapters.NodeHighlightObserver
import com.quadatro.orgovik.system.extensions.dispatchDiffUpdates
import com.quadatro.orgovik.system.extensions.show2
import com.quadatro.orgovik.system.widget.NodeViewHolder
import app.helpers.ViewHelpers
import kotlin.properties.Delegates
import app.tree.TreeNode

class MiddleLevelNodeViewBinder(
    itemView: View,
    val level: Int,
    val selectedItem: MutableLiveData<Any>,
    val locationInfos: MutableLiveData<List<LocationInfo>>,
    val onLocationClick: (Location) -> Unit,
    val onIdClick: (Long) -> Unit,
    val onGeoPointClick: (GeoPoint) -> Unit,
) : NodeViewHolder(itemView) {

    /**
     * Observer that the last bind of a house row added to locationInfos. It is kept so the next
     * bind can remove it.
     */
    private var highlightObserver: Observer<in List<LocationInfo>>? = null
    /**
     * Observer that the last bind added to selectedItem: a SelectedLocationObserver for Location
     * rows or a LabelColorObserver for GeoPoint rows.
     */
    private var selectionObserver: Observer<in Any>? = null

    override fun bindNode(node: TreeNode) {
        // Remove the old observers before anything else. Otherwise a recycled holder would still
        // react for its previous node and stack one more observer on every rebind.
        highlightObserver?.let { locationInfos.removeObserver(it) }
        highlightObserver = null
        selectionObserver?.let { selectedItem.removeObserver(it) }
        selectionObserver = null

        // The nested horizontal list shows level - 1 items inflated from li_tree_line.
        val rvLines = itemView.findViewById<RecyclerView>(R.id.rvLines).also { it.show2() }
        rvLines.layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // A new adapter is created on every bind. Since the level is fixed for the holder, the
        // line count stays the same across rebinds.
        rvLines.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            // Each assignment passes the old and new lists to dispatchDiffUpdates, with a lambda
            // that returns false for every pair.
            private var lines: List<Int> by Delegates.observable(emptyList()) { _, old, new ->
                dispatchDiffUpdates(old, new) { _, _ -> false }
            }

            init {
                // Level 3 gives [0, 1], so two line items, and level 2 gives [0], so one. A level
                // of 1 or below gives an empty range.
                lines = 0.until(level - 1).toList()
            }

            override fun getItemCount(): Int {
                return lines.size
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val view = ViewHelpers.inflateView(parent, R.layout.li_tree_line, parent, false)
                return LineViewHolder(view)
            }

            inner class LineViewHolder(view: View) : RecyclerView.ViewHolder(view)

            // Line items carry no per-position data, so there is nothing to bind.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                return
            }
        }

        // Node data of any other type gets neither branch: the label, icons and buttons keep their
        // recycled state, and no selection observer is added.
        when (node.data) {
            is Location -> {
                val tvLabel = itemView.findViewById<TextView>(R.id.tvLabel)
                // Clears the selectable background that a previous GeoPoint bind may have set on
                // this recycled label.
                tvLabel.background = null
                itemView.findViewById<TextView>(R.id.tvLabel).text =
                    (node.data as? Location)?.title.toString()

                //Если участок недоступен - недоступные кнопки и элементы дерева
                if ((node.data as? Location)?.isInUserAvailableTree == false) {
                    // A location outside the user's available tree is drawn at 40% opacity, and
                    // both buttons are handed to AppUtils.hideSecondImage.
                    itemView.findViewById<TextView>(R.id.tvLabel).alpha = 0.4f
                    itemView.findViewById<ImageView>(R.id.btnToCard)
                        .let { AppUtils.hideSecondImage(-1282587584031695L, it, it) }
                    itemView.findViewById<ImageView>(R.id.btnDownloadCard)
                        .let { AppUtils.hideSecondImage(-1282652008541135L, it, it) }
                } else {
                    // Full opacity is restored because the holder may last have shown an
                    // unavailable location.
                    itemView.findViewById<TextView>(R.id.tvLabel).alpha = 1f
                    if ((node.data as? Location)?.type == Location.Type.HOUSE) {
                        // Only house locations get a highlight observer on locationInfos and a
                        // visible card button wired to RowClickListener. itemView.context must be
                        // a LifecycleOwner, or the cast throws.
                        highlightObserver = NodeHighlightObserver(this, node, 2).also {
                            locationInfos.observe(itemView.context as LifecycleOwner, it)
                        }
                        itemView.findViewById<ImageView>(R.id.btnToCard).show2()
                        itemView.findViewById<ImageView>(R.id.btnToCard)
                            .setOnClickListener(
                                com.evrencoskun.tableview.adapter.recyclerview.RowClickListener(this, node, 8)
                            )
                    } else {
                        // Non-house locations hide both buttons here. The download button can
                        // still be shown again by the isGeoPointAvailable check that follows.
                        itemView.findViewById<ImageView>(R.id.btnDownloadCard)
                            .let { AppUtils.hideSecondImage(-1283047145532367L, it, it) }
                        itemView.findViewById<ImageView>(R.id.btnToCard)
                            .let { AppUtils.hideSecondImage(-1283137339845583L, it, it) }
                    }

                    // This check runs after the house check. For example, a non-house location
                    // with isGeoPointAvailable true first hides the download button and then shows
                    // it again.
                    if ((node.data as? Location)?.isGeoPointAvailable == true) {
                        itemView.findViewById<ImageView>(R.id.btnDownloadCard).show2()
                        itemView.findViewById<ImageView>(R.id.btnDownloadCard)
                            .setOnClickListener(ActionClickListener(node, this, 9))

                    } else {
                        itemView.findViewById<ImageView>(R.id.btnDownloadCard)
                            .let { AppUtils.hideSecondImage(-1283223239191503L, it, it) }
                    }
                }

                // Every Location row, available or not, observes the selection so its label colour
                // tracks whether its id is the selected one.
                selectionObserver = SelectedLocationObserver(this, node).also {
                    selectedItem.observe(itemView.context as LifecycleOwner, it)
                }

                // The icon follows the node's expanded flag. onCheckChanged applies the same
                // mapping when the check state changes.
                if (node.expanded) {
                    itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.expand)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.collapse)
                }
            }

            is GeoPoint -> {
                // Resolves the theme's selectableItemBackground attribute to a drawable resource
                // id for the label background.
                val outValue = TypedValue()
                itemView.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                itemView.findViewById<TextView>(R.id.tvLabel)
                    .setBackgroundResource(outValue.resourceId)

                // GeoPoint labels are reset to primary text colour whenever the selection changes.
                selectionObserver = LabelColorObserver(this).also {
                    selectedItem.observe(itemView.context as LifecycleOwner, it)
                }

                // GeoPoint rows always hide both the card button and the download button.
                itemView.findViewById<ImageView>(R.id.btnDownloadCard)
                    .let { AppUtils.hideSecondImage(-1283923318860751L, it, it) }
                itemView.findViewById<ImageView>(R.id.btnToCard)
                    .let { AppUtils.hideSecondImage(-1284013513173967L, it, it) }

                // A GeoPoint with id 0 gets the add icon and a fixed decoded label. Any other id
                // gets the map icon and the point's own name.
                if ((node.data as? GeoPoint)?.id == 0L) {
                    itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.ic_add)
                    itemView.findViewById<TextView>(R.id.tvLabel).text =
                        strings.StringDecoder.decode(-1284077937683407L)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                        .setImageResource(R.drawable.ic_map)
                    itemView.findViewById<TextView>(R.id.tvLabel).text =
                        (node.data as? GeoPoint)?.name
                }
                // Clicks anywhere on the row go to ViewClickRouter together with this holder and
                // node.
                itemView.findViewById<ConstraintLayout>(R.id.llTreeItem)
                    .setOnClickListener(
                        ViewClickRouter(this, node, 5)
                    )
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Only Location nodes react. The icon follows isChecked, then the Location is set
     * synchronously with setValue, which must run on the main thread, so every row observing
     * selectedItem updates at once.
     */
    override fun onCheckChanged(node: TreeNode, isChecked: Boolean) {
        if (node.data is Location) {
            if (isChecked) {
                itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.expand)
            } else {
                itemView.findViewById<ImageView>(R.id.ivLeftIcon)
                    .setImageResource(R.drawable.collapse)
            }
            selectedItem.setValue(node.data as? Location)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_middle
    }

}
