/*
 * Fills the voter table from a callback. Given a voter list, it sorts the voters by name, stores
 * the size of the unsorted list in the fragment's pendingTimestamp and rebuilds the table through
 * VotersTableFragment.populateTable. The fragment, columns and adapter it needs are supplied when
 * it is constructed.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import kotlin.jvm.internal.Lambda

internal class VotersTableSortedVotersPopulator(
    private val fragment: VotersTableFragment,
    private val sortedColumns: List<ColumnStructure>,
    private val adapter: VoterTableAdapter
) : Lambda<Unit>(1), (List<VoterUI>) -> Unit {
    override fun invoke(p1: List<VoterUI>) {
        // sortedWith returns a new list and leaves p1 unchanged. Because each pass is stable, the
        // last key, middleName, ranks first, then firstName, then lastName.
        val voters = p1.sortedWith(object : Comparator<VoterUI> {
            override fun compare(a: VoterUI, b: VoterUI): Int {
                return compareValues(a.lastName, b.lastName)
            }
        }).sortedWith(object : Comparator<VoterUI> {
            override fun compare(a: VoterUI, b: VoterUI): Int {
                return compareValues(a.firstName, b.firstName)
            }
        }).sortedWith(object : Comparator<VoterUI> {
            override fun compare(a: VoterUI, b: VoterUI): Int {
                return compareValues(a.middleName, b.middleName)
            }
        })

        fragment.pendingTimestamp = p1.size.toLong()

        VotersTableFragment.populateTable(fragment, voters, sortedColumns, adapter)
    }
}
