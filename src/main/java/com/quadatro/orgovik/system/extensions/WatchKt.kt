package com.quadatro.orgovik.system.extensions

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes with [onError] for a failure and [onSuccess] for the value. */
fun <T : Any> Maybe<T>.watch(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/** Subscribes for the value; a failure is printed. */
fun <T : Any> Maybe<T>.watchMaybe(
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    onSuccess: (T) -> Unit,
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

/** Subscribes with [onError] for a failure and [onNext] for the value. */
fun <T : Any> Single<T>.watchSingle(onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { onError(it) })
