/*
 * Turns text changes of a TextView into a stream. Each text is passed to onEvent on an IO thread,
 * then handed as a String to searchCols on the main thread. The subscription is either returned to
 * the caller through onDispose or tied to the view.
 */
package com.quadatro.orgovik.system.extensions

import android.annotation.SuppressLint
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import textwatch.TextViewTextObservable
import viewrx.ViewObservables

@SuppressLint("CheckResult")
fun afterTextChangedRx(
    editText: TextView,
    skipInitialValue: Boolean = false,
    onDispose: ((Disposable) -> Unit)? = null,
    onEvent: (String)->Unit = {},
    searchCols: String.() -> Unit,

    ) {
    val base = TextViewTextObservable(editText)
        .let { if (skipInitialValue) it.skip(1) else it }
        .observeOn(Schedulers.io())
        .map { onEvent(it.toString()); it }
        .applySchedulersObservable()

    // Without a dispose callback the stream is bound to the view instead
    val base2: Observable<CharSequence>? = if (onDispose==null) null else base

    (base2 ?: ViewObservables.bindToView(base, editText)).subscribeObservableAndTrace {
        val searchTerm = it.toString()
        searchCols.invoke(searchTerm)
    }.let { onDispose?.invoke(it) }
}
