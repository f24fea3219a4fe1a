package com.quadatro.orgovik.system.extensions

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The function form the request card calls on a lookup: the Single runs on the computation
 * scheduler, is observed on the main thread, and is handed on as a Maybe.
 */
fun <T : Any> applyComputationSchedulersMaybe(single: Single<T>): Maybe<T> =
    single.applyComputationSchedulersMaybe().toMaybe()
