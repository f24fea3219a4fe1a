package com.test.viewtracker.internal.process

import android.view.ViewTreeObserver
import io.reactivex.ObservableEmitter

/** Passes each global layout of the observed view tree on to [emitter] as one item. */
class GlobalLayoutForwarder(private val emitter: ObservableEmitter<Any>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!emitter.isDisposed) emitter.onNext(Unit)
    }
}
