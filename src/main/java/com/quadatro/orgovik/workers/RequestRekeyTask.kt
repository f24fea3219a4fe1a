package com.quadatro.orgovik.workers

import com.quadatro.core.data.model.Request

class RequestRekeyTask(val worker: UploadWorker, val request: Request, val newId: Long) : Runnable {
    override fun run() {
        // Rows under the old localId are removed before the copy with the new id is inserted.
        worker.database.getCommentDao().deleteByParent(request.localId)
        worker.database.getCommentDao().insertRequests(request.copy(id = newId))
        worker.database.getCommentDao().deleteByUuid(request.localId)
    }
}
