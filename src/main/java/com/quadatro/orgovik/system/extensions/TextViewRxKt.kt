package com.quadatro.orgovik.system.extensions

import android.widget.TextView

/**
 * The text field's own forms of afterTextChangedRx, as the screens call them: [onText] gets each
 * text on the main thread; [skipInitialValue] drops the text the field holds when subscribed.
 */
fun TextView.afterTextChangedRx(skipInitialValue: Boolean = false, onText: (String) -> Unit) =
    afterTextChangedRx(this, skipInitialValue) { onText(this) }

/**
 * Two steps a text: [afterTextChanged] first, off the main thread (filtering), then [interceptor]
 * on the main thread (showing the result). [initial] drops the text the field holds when
 * subscribed.
 */
fun TextView.afterTextChangedRx(initial: Boolean, afterTextChanged: (String) -> Unit, interceptor: (String) -> Unit) =
    afterTextChangedRx(this, initial, onEvent = afterTextChanged) { interceptor(this) }
