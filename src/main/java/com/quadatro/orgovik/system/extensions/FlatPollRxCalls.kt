package com.quadatro.orgovik.system.extensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

// The Rx call forms the flat poll card and the flat delivery screen use: the same schedulers and
// traced subscriptions as RxKt/RxShortcuts, under the names those screens call.

fun Completable.extend(): Completable = applySchedulersCompletable()

fun <T> Single<T>.extendFlat(): Single<T> = applySchedulersSingle()

fun <T> Single<T>.extendColumns(): Single<T> = applySchedulersSingle()

fun <T : Any> Observable<T>.onEach(onNext: (T) -> Unit): Disposable = subscribeAndTrace(onNext = onNext)

fun Completable.subscribeAndComplete(onComplete: () -> Unit): Disposable = subscribeAndTrace(onComplete = onComplete)

fun <T : Any> Single<T>.subscribeWithTrace(
    onError: (Throwable) -> Unit = onErrorStub,
    onSuccess: (T) -> Unit = onNextStub
): Disposable = subscribeAndTrace(onError, onSuccess)

fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
