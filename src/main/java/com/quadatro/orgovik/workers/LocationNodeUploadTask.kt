/*
 * Stores a location node and its poll locally when run. The node and its changes are stored under
 * locationNodePollChanges.locationNodeId. Each of those two writes is skipped when locationNodeExt
 * or that part of it is null. The poll is upserted and its changes updated every time.
 */
package com.quadatro.orgovik.workers

/**
 * Field Context:
 * - locationNodeExt: (LocationNodeExt?, constructor)
 * - worker: (UploadWorker, constructor)
 * - locationNodePollExt: (LocationNodePollExt, constructor)
 * - locationNodePollChanges: (LocationNodePollChanges, constructor)
 */
class LocationNodeUploadTask(
    val locationNodeExt: com.quadatro.core.data.model.LocationNodeExt?,
    val worker: com.quadatro.orgovik.workers.UploadWorker,
    val locationNodePollExt: com.quadatro.core.data.model.LocationNodePollExt,
    val locationNodePollChanges: com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
) : Runnable {
    override fun run() {
        val locationNodeExt = locationNodeExt
        val worker = worker
        val locationNodePollExt = locationNodePollExt
        val locationNodePollChanges = locationNodePollChanges
        // 說明：本地端要把 Location Node ID (nodeId) 變更
        locationNodeExt?.locationNode?.apply {
            // The node object is mutated in place to take the id from the poll changes before
            // insertNode stores it.
            worker.database.getStatusDao()
                .insertNode(
                    apply { id = locationNodePollChanges.locationNodeId }
                )
        }
        // Node changes receive that same id, so node and changes stay keyed alike.
        locationNodeExt?.changes?.apply {
            worker.database.getStatusDao()
                .updateNodeChanges(
                    apply { id = locationNodePollChanges.locationNodeId }
                )
        }
        // This step and the next run even when locationNodeExt is null.
        worker.database.getStatusDao()
            .upsertPoll(
                locationNodePollExt.locationNodePoll
            )
        worker.database.getStatusDao().updatePollChanges(locationNodePollChanges)
    }
}
