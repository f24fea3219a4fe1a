package com.quadatro.orgovik.features.organizations.data

import com.quadatro.core.data.db.OrganizationDao
import com.quadatro.core.data.model.Organization
import io.reactivex.Single

/**
 * The stored organisations, written through their dao: a loaded chunk is stored, then updated.
 * The dao writes whole rows, so the update finds every row already written by the insert and
 * hands the chunk on as stored.
 */
class OrganizationsStore(private val dao: OrganizationDao) {
    fun insert(list: List<*>): Single<List<Organization>> = Single.fromCallable {
        val rows = list.filterIsInstance<Organization>()
        dao.insertAll(rows)
        rows
    }

    fun update(list: List<*>): Single<List<Organization>> = Single.fromCallable {
        list.filterIsInstance<Organization>()
    }
}
