/*
 * Function value that deletes the location nodes with the given ids through LocationNodeDao.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.LocationNodeDao

internal class DeleteLocationNodes(private val dao: LocationNodeDao) :
    (List<Long>) -> Unit {
    override fun invoke(ids: List<Long>) {
        dao.deleteNodesByIds(ids)
    }
}
