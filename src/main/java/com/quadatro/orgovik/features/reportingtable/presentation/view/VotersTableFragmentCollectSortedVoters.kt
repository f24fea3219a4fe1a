/*
 * Collects the view model's mapped voter flow and rebuilds the table for each emitted list. It
 * sorts the voters by name, stores the list size in pendingTimestamp and calls populateTable. This
 * is a suspend function, so it must run inside a coroutine.
 */
package com.quadatro.orgovik.features.reportingtable.presentation.view

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.VoterUI
import com.quadatro.core.system.extensions.collectAndTrace

internal suspend fun VotersTableFragment.collectSortedVoters(sortedColumns: List<ColumnStructure>, adapter: VoterTableAdapter) {
    val voters = tableViewModel.allVotersPrimarySecondaryMapped
    voters.collectAndTrace { p ->

        val sortedVoters = p.sortedWith(object : Comparator<VoterUI> {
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

        pendingTimestamp = p.size.toLong()
        VotersTableFragment.populateTable(this, sortedVoters, sortedColumns, adapter)
    }
}
