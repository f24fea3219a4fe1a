/*
 * Exposes the owning worker's trackRepo.resetAll call as a no-argument function value.
 */
package com.quadatro.orgovik.workers

internal class ClearTracksAction(private val self: SyncWorker) : () -> Unit {
    override fun invoke() {
        self.trackRepo.resetAll()
    }
}
