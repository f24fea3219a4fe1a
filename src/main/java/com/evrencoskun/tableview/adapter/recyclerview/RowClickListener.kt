package com.evrencoskun.tableview.adapter.recyclerview

import android.view.View
import app.tree.TreeNode
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.RowHeader
import com.quadatro.orgovik.features.supporters.presentation.table.view.adapter.SupporterTableAdapter
import com.quadatro.orgovik.features.territories.presentation.tree.view.adapters.MiddleLevelNodeViewBinder

/**
 * The app's own click listener of table and tree rows; [kind] says whose: 6 a supporter row's
 * name (opens that supporter: the adapter's third callback, the one ReferentTableFragment opens a table with;
 * the phone cells call the fourth, the dialer), 8 a house row's card button (opens the location card).
 */
class RowClickListener(private val target: Any, private val item: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                val row = item as RowHeader
                (target as SupporterTableAdapter).onPhoneClick(row.id, row.name)
            }
            else -> (target as MiddleLevelNodeViewBinder).onIdClick(((item as TreeNode).data as Location).id)
        }
    }
}
