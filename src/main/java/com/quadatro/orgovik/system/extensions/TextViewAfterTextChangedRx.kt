package com.quadatro.orgovik.system.extensions

import android.widget.TextView
import io.reactivex.disposables.Disposable

/**
 * afterTextChangedRx as its callers write it, on the view (`editText.afterTextChangedRx(true) { text -> }`):
 * each text value reaches [filterFunc] on the main thread, as in the function it calls.
 */
fun TextView.afterTextChangedRx(
    skipInitialValue: Boolean = false,
    onDispose: ((Disposable) -> Unit)? = null,
    filterFunc: (String) -> Unit
) = afterTextChangedRx(this, skipInitialValue, onDispose) { filterFunc(this) }
