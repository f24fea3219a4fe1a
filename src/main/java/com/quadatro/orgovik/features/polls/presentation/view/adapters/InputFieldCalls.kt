package com.quadatro.orgovik.features.polls.presentation.view.adapters

import android.widget.TextView
import com.quadatro.orgovik.system.extensions.afterTextChangedRx
import io.reactivex.disposables.Disposable

/**
 * Runs [onChanged] on the main thread with each new text of the field; [onDispose] gets the
 * subscription (the holder disposes it on its next bind).
 */
fun TextView.afterTextChangedRx(
    skipInitialValue: Boolean,
    onDispose: (Disposable) -> Unit,
    onChanged: (String) -> Unit,
) = afterTextChangedRx(this, skipInitialValue, onDispose) { onChanged(this) }

/** Whether the whole text matches the [pattern] regular expression. */
fun String.matches(pattern: String): Boolean = matches(pattern.toRegex())

/** The labels shown for the picker's values, from its lowest. */
fun wf.a_2.setDisplayedValues(values: Array<out String?>) {
    displayedValues = values
}

/** Runs [listener] with the picker and its scroll state whenever it scrolls. */
fun wf.a_2.setOnScrollListener(listener: (wf.a_2, Int) -> Unit) = setOnScrollListener(object : wf.a_2.a_3 {
    override fun a(picker: wf.a_2, scrollState: Int) = listener(picker, scrollState)
})
