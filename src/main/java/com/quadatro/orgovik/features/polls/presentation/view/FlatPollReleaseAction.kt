/*
 * Builds the Completable that saves every flat in flatsSubject by merging one saveFlat call per
 * flat; with no flat list it completes at once.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import io.reactivex.Completable
import io.reactivex.Flowable

internal class FlatPollReleaseAction(private val fragment: FlatDeliveryFragment) : () -> Completable {
    override fun invoke(): Completable = fragment.viewModel.run {
        flatsSubject.value?.let {
            Flowable
                .fromIterable(it)
                .flatMapCompletable { flat -> saveFlat(flat) }
        } ?: Completable.complete()
    }
}
