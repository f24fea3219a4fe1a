/*
 * Function value that deletes the other polls with the given ids through OtherPollDao.deleteByIds.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.OtherPollDao

internal class DeleteOtherPolls(private val dao: OtherPollDao) :
    (List<Long>) -> Unit {
    override fun invoke(ids: List<Long>) {
        dao.deleteByIds(ids)
    }
}
