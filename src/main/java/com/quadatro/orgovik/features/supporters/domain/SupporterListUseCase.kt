/*
 * Loads supporters from the repository, either for one employee or for everyone, and maps them to
 * UI models; fetchSupporters builds on getSupporters and turns each of those models into a table
 * row.
 */
package com.quadatro.orgovik.features.supporters.domain

import android.annotation.SuppressLint
import com.quadatro.core.data.DataMapper
import com.quadatro.orgovik.features.supporters.data.SupRepository
import com.quadatro.orgovik.features.supporters.data.SupporterGroup
import com.quadatro.orgovik.features.supporters.data.SupporterUI
import io.reactivex.Flowable

class SupporterListUseCase(val repository: SupRepository) {
    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    fun getSupporters(employeeId: Long?): Flowable<List<SupporterUI>> {
        // A null employeeId means no filter, so every voter is loaded rather than an empty list.
        val voters = employeeId?.let {
            repository.getVotersByEmployeeId(it)
        } ?: repository.getAllVoters()

        return voters.map(DataMapper.SUPPORTER_UI) as Flowable<List<SupporterUI>>
    }

    /** The same supporters as table rows, one row per voter with a cell per listed column. */
    fun fetchSupporters(employeeId: Long?): Flowable<List<SupporterGroup>> =
        getSupporters(employeeId).map { list -> list.map { it.toRow() } }
}
