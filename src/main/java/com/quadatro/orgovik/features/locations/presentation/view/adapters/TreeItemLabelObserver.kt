/*
 * Colors a MiddleLevelViewHolder's label whenever LocationsFragment.reportData changes: accent if
 * the published tree object has the same id as this observer's node, primary text otherwise.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.widget.TextView
import androidx.lifecycle.Observer
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.core.system.dialogs.setTextColorFromResource
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import app.tree.TreeNode

class TreeItemLabelObserver(val holder: MiddleLevelViewHolder, val item: TreeNode) : Observer<ReportTableDto?> {
    override fun onChanged(t: ReportTableDto?) {
        t?.let {
            // With a non-null object, the node's data must be a LocationsTreeObj. For example,
            // published id 5 and node id 5 give accent, while a null object or a null DTO gives
            // primary text.
            if (it.locationsTreeObj?.let { obj -> obj.id == (item.data as LocationsTreeObj).id } == true) {
                setTextColorFromResource(
                    holder.view, R.color.accent, holder.view.findViewById<TextView>(R.id.tvLabel)
                )
            } else {
                setTextColorFromResource(
                    holder.view, R.color.primary_text, holder.view.findViewById<TextView>(R.id.tvLabel)
                )
            }
        } ?:let {
            setTextColorFromResource(
                holder.view, R.color.primary_text, holder.view.findViewById<TextView>(R.id.tvLabel)
            )
        }
    }
}
