/*
 * Function value that deletes the flats with the given ids through FlatDao.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.FlatDao

internal class DeleteFlats(private val dao: FlatDao) : (List<Long>) -> Unit {
    override fun invoke(ids: List<Long>) {
        dao.deleteFlatsByIds(ids)
    }
}
