/*
 * Reloads the voter table adapter from the shared reference each time it is called. Row headers
 * come from each ReportTable's column and cells from its rows. The String argument is ignored.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.reporting.ReportTable

internal class VotersTableRowsRefresher(
    private val adapter: VoterTableAdapter,
    private val rows: Ref.ObjectRef<List<ReportTable>>
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        adapter.setRowHeaderItems(rows.element.map { it.column })
        adapter.setCellItems(rows.element.map { it.rows })
    }
}
