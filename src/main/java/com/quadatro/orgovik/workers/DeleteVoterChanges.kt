/*
 * Function value that deletes the voter changes with the given ids through VoterDao.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.db.VoterDao

internal class DeleteVoterChanges(private val dao: VoterDao) : (List<Long>) -> Unit {
    override fun invoke(ids: List<Long>) {
        dao.deleteVoterChangesByIds(ids)
    }
}
