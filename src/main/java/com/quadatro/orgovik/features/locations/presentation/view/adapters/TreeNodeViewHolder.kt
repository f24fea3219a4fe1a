/*
 * Binds rows of the address tree and publishes the selected node. With type 0 it shows locations
 * and geo categories and hides geo points; with any other type it shows Location data and hides
 * GeoPoint data. Each toggle updates the arrow icon and writes the node's data to
 * liveDataSelectedNode.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import com.quadatro.orgovik.system.widget.NodeViewHolder
import app.tree.TreeNode

/**
 * ViewHolder для уровня адресов (улиц)
 *
 * @param rootView Вьюшка для привязки
 * @param liveDataSelectedNode LiveData, в которую передаётся выбранная нода
 * @param type Тип уровня в иерархии
 * */
class TreeNodeViewHolder(
    val rootView: View,
    val liveDataSelectedNode: MutableLiveData<Any?>,
    private val type:Int,
    ) : NodeViewHolder(rootView) {

    override fun bindNode(node: TreeNode) {
        when (type) {
            // show runs first in every displayed branch, which undoes a hide from an earlier bind
            // of the same view. Data of any other class leaves the view as the last bind left it.
            0 -> {
                if (node.data is LocationsTreeObj) {
                    show(rootView)
                    rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                        .setImageResource(R.drawable.collapse)
                    val tvTitle = rootView.findViewById<TextView>(R.id.textViewTreeLevel1)
                    if (tvTitle != null) {
                        // If the title is null, toString() gives the text null rather than an
                        // empty label.
                        tvTitle.text = (node.data as? LocationsTreeObj)?.title.toString()
                    }
                    // The expanded state decides the final icon and replaces the collapse image
                    // set above.
                    if (node.expanded)
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.expand)
                    else
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.collapse)
                } else if (node.data is GeoCategoriesTreeObj) {
                    show(rootView)
                    rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                        .setImageResource(R.drawable.collapse)
                    val tvTitle = rootView.findViewById<TextView>(R.id.textViewTreeLevel1)
                    if (tvTitle != null) {
                        tvTitle.text =
                            (node.data as? GeoCategoriesTreeObj)?.title.toString()
                    }
                    if (node.expanded)
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.expand)
                    else
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.collapse)
                } else if (node.data is GeoPointUI) {
                    hide(rootView)
                }
            }
            else -> {
                // Here Location and GeoPoint take the roles that the tree objects and GeoPointUI
                // have for type 0.
                if (node.data is Location) {
                    show(rootView)
                    rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                        .setImageResource(R.drawable.collapse)
                    val tvTitle = rootView.findViewById<TextView>(R.id.textViewTreeLevel1)
                    if (tvTitle != null) {
                        tvTitle.text = (node.data as? Location)?.title.toString()
                    }
                    if (node.expanded)
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.expand)
                    else
                        rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                            .setImageResource(R.drawable.collapse)
                } else if (node.data is GeoPoint) {
                    hide(rootView)
                }
            }
        }
    }

    override fun onCheckChanged(node: TreeNode, checked: Boolean) {
        when (type) {
            // LiveData.setValue must run on the main thread. Both values of checked publish the
            // node, not only checking.
            0 -> {
                if (checked) rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                    .setImageResource(R.drawable.expand)
                else rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                    .setImageResource(R.drawable.collapse)
                // Publishes a LocationsTreeObj, else a GeoCategoriesTreeObj, else null. These are
                // the classes NodeHighlightObserver compares in mode 0, where null resets every
                // row.
                liveDataSelectedNode.setValue((node.data as? LocationsTreeObj) ?: (node.data as? GeoCategoriesTreeObj))
            }
            else -> {
                if (checked) rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                    .setImageResource(R.drawable.expand)
                else rootView.findViewById<ImageView>(R.id.imageViewTreeLevel1)
                    .setImageResource(R.drawable.collapse)
                // Data that is not a Location publishes null as the selected value.
                liveDataSelectedNode.setValue((node.data as? Location))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.locations_tree_item_level_main
    }

}
