/*
 * Runnable that, when run, deletes the voter rows and then the voter-change rows for the single
 * apartmentId through the worker's flat DAO.
 */
package com.quadatro.orgovik.workers

/**
 * Field Context:
 * - worker: (UploadWorker, constructor)
 * - apartmentId: (Long, constructor)
 */
class ApartmentCleanupTask(
    val worker: com.quadatro.orgovik.workers.UploadWorker,
    val apartmentId: kotlin.Long
) : Runnable {
    override fun run() {
        val worker = worker
        val apartmentId = apartmentId
        worker.database.getFlatDao().deleteVotersByIds(listOf(apartmentId))
        worker.database.getFlatDao().deleteVoterChangesByIds(listOf(apartmentId))
    }
}
