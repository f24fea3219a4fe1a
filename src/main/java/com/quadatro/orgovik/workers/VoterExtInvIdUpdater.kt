/*
 * Points the stored comment requests and change requests of a merged voter record at a new member
 * id. It loads both sets by the merged local id, sets each member id and writes them back.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.VoterExtInv

class VoterExtInvIdUpdater(
    val worker: UploadWorker,
    val voterExtInv: VoterExtInv,
    val newId: Long
) : Runnable {
    override fun run() {
        val requests = worker.database.getCommentDao().getAll(voterExtInv.getMerged().localId)
        requests.forEach {
            it.member?.id = newId
        }
        // Entries with a null member are written back unchanged.
        worker.database.getCommentDao().update(*requests.toTypedArray())
        val changeRequests = worker.database.getCommentDao().getChangesByParent(voterExtInv.getMerged().localId)
        changeRequests.forEach {
            it.member?.id = newId
        }
        worker.database.requestDao().updateChanges(*changeRequests.toTypedArray())
    }
}
