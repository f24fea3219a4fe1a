package com.quadatro.core.system.extensions

import com.quadatro.orgovik.system.extensions.applySchedulersCompletable
import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** A server call: it runs off the main thread and reports on the main thread. */
fun Completable.apiCall(): Completable = applySchedulersCompletable()

/** Subscribes with the error handler and the completion action, errors traced as everywhere. */
fun Completable.subscribeWithHandlers(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    subscribeAndTrace(onError, onComplete)
