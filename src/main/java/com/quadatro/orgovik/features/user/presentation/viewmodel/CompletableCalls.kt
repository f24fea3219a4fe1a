package com.quadatro.orgovik.features.user.presentation.viewmodel

import com.quadatro.orgovik.system.extensions.subscribeCompletableAndTrace
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** Subscribes [source] with the source first, as the profile card's save calls it. */
internal fun subscribeCompletableAndTrace(source: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    source.subscribeCompletableAndTrace(onError, onComplete)
