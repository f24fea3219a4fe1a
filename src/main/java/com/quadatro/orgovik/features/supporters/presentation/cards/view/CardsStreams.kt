package com.quadatro.orgovik.features.supporters.presentation.cards.view

import com.quadatro.orgovik.system.extensions.subscribeAndTrace
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/** The cards' supporter stream, subscribed under the name the cards screen uses for it. */
internal fun <T : Any> Flowable<T>.subscribeObservableAndTrace(onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
    subscribeAndTrace(onError, onNext)
