/*
 * Rx text-change listening on a TextView plus a subscribe helper that logs failures instead of
 * passing them on. afterTextChangedRx turns RxTextView changes into a stream, calls
 * afterTextChanged after each item is passed downstream, binds the chain to the view's lifecycle
 * and hands each text to onTextChanged through logOnEachIfFails.
 */
package com.quadatro.core.system.extensions

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

fun TextView.afterTextChangedRx(
    skipInitialValue: Boolean = false,
    callback: (String) -> Unit,
    afterTextChanged: (String) -> Unit = {},
    onTextChanged: (String) -> Unit
) {
    val textChanges = RxTextView.textChanges(this)
    (if (skipInitialValue) textChanges.skip(1) else textChanges)
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterNext { afterTextChanged(it.toString()) }
        .ioToMainObservable()
        .bindToLifecycle(this)
        .logOnEachIfFails(onNext = { onTextChanged(it.toString()) })
}

fun <T> T.toStringOrDefault(tag: String = "", message: (() -> String?)? = null) {
    (message?.invoke() ?: this).toString()
}

/**
 * Subscribes with [onNext]; an exception thrown by [onNext] or an error of the stream is logged and
 * does not reach RxJava's error handler.
 */
fun <T : Any> io.reactivex.Observable<T>.logOnEachIfFails(onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribe({
        try {
            onNext(it)
        } catch (e: Exception) {
            android.util.Log.w("logOnEachIfFails", e)
        }
    }, { android.util.Log.w("logOnEachIfFails", it) })
