/*
 * Debounces upload requests by one minute, so a burst collapses into one emission 60 s after its
 * last request. Each emission that survives goes to the upload-work enqueuer.
 */
package com.quadatro.orgovik

import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.workers.UploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce

internal class MainActivityOnCreateUploadLoop : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UploadWorker.uploadRequests.debounce(60_000L)
            .collectAndTrace(onNext = MainActivityOnCreateUploadWorker())
    }
}
