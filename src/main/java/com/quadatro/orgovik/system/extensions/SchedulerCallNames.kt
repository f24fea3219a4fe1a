package com.quadatro.orgovik.system.extensions

import io.reactivex.Completable
import io.reactivex.Single

// The territories tree's names of the usual schedulers (work off the main thread, results on it).

fun Completable.applyCompletableSchedulers(): Completable = applySchedulersCompletable()

fun <T> Single<T>.applySingleSchedulers(): Single<T> = applySchedulersSingle()
