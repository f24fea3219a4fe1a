/*
 * Colours tree rows when an observed value changes, and mode picks both the holder class and the
 * rule. Mode 0 compares the selected object with the node by class and id, and mode 1 highlights
 * the house row that matches a report row. Any other mode shows or hides the card button based on
 * a list of LocationInfo. Since target is cast to the class its mode expects, the mode passed in
 * must match the holder given as target.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.LocationInfo
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.MiddleLevelNodeViewBinder
import com.quadatro.orgovik.system.extensions.hide
import com.quadatro.orgovik.system.extensions.show
import app.tree.TreeNode

/**
 *  Наблюдатель, подсвечивающий ноды дерева по выбранному элементу
 */
class NodeHighlightObserver (
    private val target: RecyclerView.ViewHolder,
    private val node: TreeNode?,
    private val mode: Int
) : Observer<Any?> {
    /** Конструктор для подсветки ноды, которая выбрана в иерархии уровней */
    constructor(node: TreeNode?, binder: GeoMiddleLevelNodeViewBinder) : this(binder, node, mode = 0)

    override fun onChanged(value: Any?) {
        when(mode){
        // Each check below needs the value and the node data to be of the same class, so a
        // LocationsTreeObj never matches a GeoCategoriesTreeObj with an equal id. A match returns
        // early and skips the reset further down.
        0 -> {
            val binder = target as GeoMiddleLevelNodeViewBinder
            val node = node!!
            if (value is LocationsTreeObj && node.data is LocationsTreeObj) {
                if (value.id == (node.data as LocationsTreeObj).id) {
                    binder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                        binder.rootView.context.getColor(R.color.accent)
                    )
                    return
                }
            }

            if (value is GeoCategoriesTreeObj && node.data is GeoCategoriesTreeObj) {
                if (value.id == (node.data as GeoCategoriesTreeObj).id) {
                    binder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                        binder.rootView.context.getColor(R.color.accent)
                    )
                    return
                }
            }

            // Only a match on a GeoPointUI also tints the left icon; the other two classes colour
            // just the label.
            if (value is GeoPointUI && node.data is GeoPointUI) {
                if (value.id == (node.data as GeoPointUI).id) {
                    binder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                        binder.rootView.context.getColor(R.color.accent)
                    )
                    binder.rootView.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList =
                        ColorStateList.valueOf(
                            binder.rootView.context.getColor(R.color.accent)
                        )
                    return
                }
            }

            //  Сброс
            if (node.data is LocationsTreeObj) {
                // This is reached whenever nothing matched, including a null value. Locations and
                // categories get the primary text colour and lose their icon tint.
                binder.rootView.findViewById<TextView>(R.id.tvLabel)
                    .setTextColor(binder.rootView.context.getColor(R.color.primary_text))
                binder.rootView.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList = null
            } else if (node.data is GeoCategoriesTreeObj) {
                binder.rootView.findViewById<TextView>(R.id.tvLabel)
                    .setTextColor(binder.rootView.context.getColor(R.color.primary_text))
                binder.rootView.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList = null
            } else if (node.data is GeoPointUI) {
                // A filled geo point rests in green on both label and icon, so it still reads as
                // filled after the selection moves elsewhere. An unfilled one gets plain colours.
                if ((node.data as GeoPointUI).isFilled) {
                    binder.rootView.findViewById<TextView>(R.id.tvLabel)
                        .setTextColor(binder.rootView.context.getColor(R.color.green_text))
                    binder.rootView.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList =
                        ColorStateList.valueOf(
                            binder.rootView.context.getColor(R.color.green_text)
                        )
                } else {
                    binder.rootView.findViewById<TextView>(R.id.tvLabel)
                        .setTextColor(binder.rootView.context.getColor(R.color.primary_text))
                    binder.rootView.findViewById<ImageView>(R.id.ivLeftIcon).imageTintList = null
                }
            }
        }
            /** Подсветка ноды дома из выбранной строки отчёта */
            1 -> {
                val holder = target as ExpandableTreeViewHolder
                val value = value as ReportTableDto?

                when {
                    // A null report row clears the highlight. Otherwise houseId is compared with
                    // the id of the node data, which must be a LocationsTreeObj. For example,
                    // houseId 8 on a node with id 8 gets the accent colour, and any other id gets
                    // primary text.
                    value != null -> {
                        if (value.houseId == (node?.data as LocationsTreeObj).id) {
                            holder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                                holder.rootView.context.getColor(R.color.accent)
                            )
                        } else
                            holder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                                holder.rootView.context.getColor(R.color.primary_text)
                            )
                    }
                    else -> holder.rootView.findViewById<TextView>(R.id.tvLabel).setTextColor(
                        holder.rootView.context.getColor(R.color.primary_text)
                    )
                }
            }
            /** Показывает кнопку перехода в карточку, если для локации ноды есть данные в списке */
            else -> {
                val binder = target as MiddleLevelNodeViewBinder
                val node = node!!
                val value = value as List<LocationInfo>

                // The it.id != null condition matters when the node data is not a Location: the
                // safe cast then yields null, and an entry with a null id would otherwise match.
                // For example, a Location with id 12 and list ids 3 and 12 shows the button, while
                // an empty list hides it.
                var blnNull = value.find { it.id ==  (node.data as? Location)?.id
                        && it.id != null}
                //-- имеется ли у ноды карточка--

                if(blnNull != null)
                    show(binder.rootView.findViewById<ImageView>(R.id.btnToCard))
                else
                    hide(binder.rootView.findViewById<ImageView>(R.id.btnToCard))
            }
        }
    }
}
