package com.quadatro.orgovik.system.extensions

import android.widget.TextView

/**
 * The text field's own form of afterTextChangedRx, under every name the screens give its parts.
 * Each text first goes to [afterTextChanged] off the main thread (a search filtering its rows),
 * then to the callbacks given ([onChanged], [searchFun], [filterFunc], [onTextChanged],
 * [interceptor], and the trailing [onText]) on the main thread. A true [skipInitialValue] (also passed as
 * [eventDispatcher], [initial] or [debounce]) drops the text the field holds when subscribed, so
 * filling a form does not count as an edit.
 */
fun TextView.afterTextChangedRx(
    skipInitialValue: Boolean = false,
    eventDispatcher: Boolean = false,
    initial: Boolean = false,
    debounce: Boolean = false,
    afterTextChanged: ((String) -> Unit)? = null,
    onChanged: ((String) -> Unit)? = null,
    searchFun: ((String) -> Unit)? = null,
    filterFunc: ((String) -> Unit)? = null,
    onTextChanged: ((String) -> Unit)? = null,
    interceptor: ((String) -> Unit)? = null,
    onText: ((String) -> Unit)? = null
) = afterTextChangedRx(
    this,
    skipInitialValue || eventDispatcher || initial || debounce,
    onEvent = { afterTextChanged?.invoke(it) }
) {
    onChanged?.invoke(this)
    searchFun?.invoke(this)
    filterFunc?.invoke(this)
    onTextChanged?.invoke(this)
    interceptor?.invoke(this)
    onText?.invoke(this)
}
