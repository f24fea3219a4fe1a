/*
 * Re-keys a stored request: it deletes rows whose parent is its local id, inserts a copy carrying
 * newId, then deletes the old row by local id.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.Request

class RequestRekeyTask(val worker: UploadWorker, val request: Request, val newId: Long) : Runnable {
    override fun run() {
        worker.database.requestDao().deleteByParent(request.localId)
        worker.database.requestDao().insertRequests(request.copy(id = newId))
        worker.database.requestDao().deleteByUuid(request.localId)
    }
}
